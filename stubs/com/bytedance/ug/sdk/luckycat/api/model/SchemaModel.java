/*
 * The Builder fills one SchemaModel in place and build returns that same object, so setter calls
 * made after build still change the model already returned.
 */
package com.bytedance.ug.sdk.luckycat.api.model;

/**
 * Stand-in for the reward SDK's page model (outside SDK): how its page opens.
 */
public class SchemaModel {
    private int pageType;
    private boolean hideBar;
    private boolean hideStatusBar;
    private boolean needEncode;
    private boolean backButtonColor;
    private boolean statusBarTextColor;

    @Override
    public String toString() {
        return "SchemaModel{pageType=" + pageType + ", hideBar=" + hideBar + ", hideStatusBar=" + hideStatusBar
                + ", needEncode=" + needEncode + ", backButtonColor=" + backButtonColor
                + ", statusBarTextColor=" + statusBarTextColor + '}';
    }

    public static class Builder {
        private final SchemaModel model = new SchemaModel();

        public Builder setPageType(int pageType) {
            model.pageType = pageType;
            return this;
        }

        public Builder setHideBar(boolean hide) {
            model.hideBar = hide;
            return this;
        }

        public Builder setHideStatusBar(boolean hide) {
            model.hideStatusBar = hide;
            return this;
        }

        public Builder setNeedEncode(boolean needEncode) {
            model.needEncode = needEncode;
            return this;
        }

        public Builder setBackButtonColor(boolean color) {
            model.backButtonColor = color;
            return this;
        }

        public Builder setStatusBarTextColor(boolean color) {
            model.statusBarTextColor = color;
            return this;
        }

        public SchemaModel build() {
            return model;
        }
    }
}
