package com.brilavik.mvvmframework.model;

/**
 * The list footer: whether its progress circle shows and its status text.
 */
public class FooterBean extends BaseBean {
    /**
     * There are only setters, so the same footer object is changed in place.
     */
    private boolean showCircle;
    private String footerStatus;

    public FooterBean(boolean showCircle, String footerStatus) {
        this.showCircle = showCircle;
        this.footerStatus = footerStatus;
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    public void setFooterStatus(String footerStatus) {
        this.footerStatus = footerStatus;
    }
}
