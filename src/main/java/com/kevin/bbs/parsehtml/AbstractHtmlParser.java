package com.kevin.bbs.parsehtml;

/**
 * Base of the page parsers: subclasses fill the one bean that getBean returns and hand it on.
 */
public abstract class AbstractHtmlParser<T> {
    protected String htmlContent;
    protected IParseHtmlCallback<T> mCallback;
    private T bean;

    public AbstractHtmlParser(String htmlContent, IParseHtmlCallback<T> callback) {
        this.htmlContent = htmlContent;
        this.mCallback = callback;
    }

    protected abstract T initBean();

    public abstract T excuteParse();

    protected T getBean() {
        if (bean == null) {
            bean = initBean();
        }
        return bean;
    }

    /**
     * Removes every tag, keeping the text between them.
     */
    protected String delHTMLTag(String html) {
        return html == null ? "" : html.replaceAll("<[^>]+>", "");
    }

    /**
     * Removes whole script and style blocks, keeping the other markup.
     */
    protected String delScriptAndStyle(String html) {
        return html == null ? "" : html.replaceAll("(?is)<script[^>]*>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*>.*?</style>", "");
    }
}
