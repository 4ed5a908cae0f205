/*
 * Builds a SpannableStringBuilder in pieces: getBuilder supplies the first piece and each append
 * adds another. setAlign and setBold mark the piece added most recently. Styles are applied only
 * when the next piece is appended or create is called, and are then reset, so each setting covers
 * exactly one piece.
 */
package com.kevin.bbs.tools;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Start index of the piece that has not been styled yet.
         */
        private int start;
        private Layout.Alignment align;
        private boolean bold;

        private Builder(CharSequence text) {
            builder.append(text);
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public Builder setBold() {
            this.bold = true;
            return this;
        }

        public Builder append(CharSequence text) {
            applyStyle();
            builder.append(text);
            return this;
        }

        public SpannableStringBuilder create() {
            applyStyle();
            return builder;
        }

        // Styles the last piece, which still ends the text, then starts the next piece.
        private void applyStyle() {
            // Example: for getBuilder("Title").setBold().append("body"), the append makes "Title"
            // (0..5) bold and moves start to 5. create then covers 5..9 with no style, because the
            // flags were reset.
            int end = builder.length();
            if (align != null) {
                builder.setSpan(new AlignmentSpan.Standard(align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            align = null;
            bold = false;
            start = end;
        }
    }
}
