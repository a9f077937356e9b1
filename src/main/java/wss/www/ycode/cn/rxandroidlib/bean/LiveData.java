/*
 * Reply holding a result with a count and the items, each item with a name, an avatar and a viewer
 * count. Field names are the JSON keys Gson maps.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

import java.util.List;

public class LiveData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int count;
        private List<ItemsBean> items;

        public int getCount() {
            return count;
        }

        /**
         * Null when the reply has no items key.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String name;
            private String avatar;
            private int viewers_count;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getViewers_count() {
                return viewers_count;
            }
        }
    }
}
