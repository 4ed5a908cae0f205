/*
 * Serializable data holder for one list entry, carrying text fields, flags and counters with plain
 * getters and setters and no logic of its own.
 */
package com.kevin.bbs.base.bean;

import com.kevin.lib.base.bean.BaseBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes earlier serialized instances unreadable.
 */
public class LiBean extends BaseBean implements Serializable {
    private String link;//列表项目に対応する投稿リンク
    private String title;//列表项目标题
    private String auth;//列表项目の作者
    /**
     * Counts such as this one and revertCount are kept as String, so they hold the text exactly as
     * set and must be parsed before any arithmetic.
     */
    private String browseCount;//列表项目の閲覧回数
    private String revert;//列表项目の最后の応答
    private String reverTime;//列表项目のリプライ時間
    private String revertCount;//列表項目の応答回数
    private String name;//列表項目のユーザー名
    private String publishTime;//列表項目の投稿時間
    /**
     * The boolean flags default to false and the int fields to 0 when never set, while String
     * fields default to null.
     */
    private boolean hasPic;//列表項目に投稿写真があるかどうか
    private boolean isNewManPost;//列表項目が新人投稿かどうか
    private int hotLevel;//列表項目のホット投稿等級

    /**
     * Like every field here, column and previewMessage are only stored and returned; nothing in
     * this class checks or trims them.
     */
    private String column;
    private String previewMessage;

    private int goodAgree;

    private String uid;

    private String authSpaceLink;

    /**
     * Held as an int, not a boolean, so any value may be stored; callers decide how to read it.
     */
    private int containFile;

    private String tid;

    private int essentialPosts;

    private String categoryLink;

    private String category;

    private String fid;

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getPreviewMessage() {
        return previewMessage;
    }

    public void setPreviewMessage(String previewMessage) {
        this.previewMessage = previewMessage;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getRevert() {
        return revert;
    }

    public void setRevert(String revert) {
        this.revert = revert;
    }

    public String getReverTime() {
        return reverTime;
    }

    public void setReverTime(String reverTime) {
        this.reverTime = reverTime;
    }

    public String getRevertCount() {
        return revertCount;
    }

    public void setRevertCount(String revertCount) {
        this.revertCount = revertCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Named getHasPic rather than isHasPic; bean introspection still pairs it with setHasPic as
     * the property hasPic.
     */
    public boolean getHasPic() {
        return hasPic;
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }

    public boolean getIsNewManPost() {
        return isNewManPost;
    }

    /**
     * The setter name drops the is prefix, so bean introspection reads it as property newManPost
     * while getIsNewManPost yields isNewManPost; tools that map fields by accessor name see two
     * separate properties.
     */
    public void setNewManPost(boolean newManPost) {

        isNewManPost = newManPost;
    }

    public int getHotLevel() {
        return hotLevel;
    }

    public void setHotLevel(int hotLevel) {
        this.hotLevel = hotLevel;
    }

    /**
     * goodAgree, containFile and essentialPosts are ints, unlike the String counts above, so they
     * can be compared directly.
     */
    public int getGoodAgree() {
        return goodAgree;
    }

    public void setGoodAgree(int goodAgree) {
        this.goodAgree = goodAgree;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAuthSpaceLink() {
        return authSpaceLink;
    }

    public void setAuthSpaceLink(String authSpaceLink) {
        this.authSpaceLink = authSpaceLink;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getContainFile() {
        return containFile;
    }

    public void setContainFile(int containFile) {
        this.containFile = containFile;
    }

    public int getEssentialPosts() {
        return essentialPosts;
    }

    public void setEssentialPosts(int essentialPosts) {
        this.essentialPosts = essentialPosts;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryLink() {
        return categoryLink;
    }

    public void setCategoryLink(String categoryLink) {
        this.categoryLink = categoryLink;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
