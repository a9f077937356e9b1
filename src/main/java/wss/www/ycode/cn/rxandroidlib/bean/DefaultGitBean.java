/*
 * Account reply as Gson fills it. There are no setters, and every field name doubles as its JSON
 * key, so renaming a field drops that value. PersonInfoPresenter copies a result into a PutBean,
 * and the test base reads one from the account endpoint.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

public class DefaultGitBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String email;
        /**
         * Not copied by PersonInfoPresenter, which puts the phone number in PutBean's username
         * instead.
         */
        private String username;
        private String avatar;
        private String birthday;
        /**
         * PersonInfoPresenter ignores this and always posts true.
         */
        private boolean registration_complete;
        private String favorites_count;
        private int wealth;
        /**
         * Nested objects here, but PutBean carries only their ids.
         */
        private CostBean default_bet;
        private CostBean default_gift;
        private String bs_token;

        public int getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public boolean getRegistration_complete() {
            return registration_complete;
        }

        public String getFavorites_count() {
            return favorites_count;
        }

        public int getWealth() {
            return wealth;
        }

        public CostBean getDefault_bet() {
            return default_bet;
        }

        public CostBean getDefault_gift() {
            return default_gift;
        }

        public String getBs_token() {
            return bs_token;
        }

        /** A default bet or gift: its id and its cost in diamonds. */
        public static class CostBean {
            private int id;
            private int cost;

            public int getId() {
                return id;
            }

            public int getCost() {
                return cost;
            }
        }
    }
}
