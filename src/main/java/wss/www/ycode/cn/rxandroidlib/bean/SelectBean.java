/*
 * Models a nested response in which result holds a list of items, each carrying a name, an avatar
 * and a content string. Nothing here sets a field, so any field left unset stays null.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

import java.util.List;

public class SelectBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ItemsBean> items;

        /**
         * Gives null, not an empty list, when items was never set.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String name;
            private String avatar;
            private String content;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
