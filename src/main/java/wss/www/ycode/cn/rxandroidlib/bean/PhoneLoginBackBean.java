/*
 * Login reply: result gives the session token and a user whose registration_complete decides where
 * LoginPresenter navigates. The test base reads only the token.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

public class PhoneLoginBackBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Passed to MyApp.setToken under the key "token" by both LoginPresenter and signIn.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String phone;
            private boolean registration_complete;

            public String getPhone() {
                return phone;
            }

            public boolean getRegistration_complete() {
                return registration_complete;
            }
        }
    }
}
