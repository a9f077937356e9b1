/*
 * Body posted to save the account: the same fields as DefaultGitBean.ResultBean, except that
 * default_bet and default_gift are plain ids. The constructor is purely positional, and email,
 * username, avatar and birthday are all strings, so the argument order must match the call in
 * PersonInfoPresenter.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

public class PutBean {
    private int id;
    private String email;
    private String username;
    private String avatar;
    private String birthday;
    private boolean registration_complete;
    private String favorites_count;
    private int wealth;
    private int default_bet;
    private int default_gift;
    private String bs_token;

    public PutBean(int id, String email, String username, String avatar, String birthday,
                   boolean registration_complete, String favorites_count, int wealth,
                   int default_bet, int default_gift, String bs_token) {
        this.id = id;
        this.email = email;
        this.username = username;
        this.avatar = avatar;
        this.birthday = birthday;
        this.registration_complete = registration_complete;
        this.favorites_count = favorites_count;
        this.wealth = wealth;
        this.default_bet = default_bet;
        this.default_gift = default_gift;
        this.bs_token = bs_token;
    }

    @Override
    public String toString() {
        // Leaves out email, favorites_count, wealth and bs_token, so the presenter's log line
        // never shows them.
        return "PutBean{id=" + id + ", username=" + username + ", avatar=" + avatar + ", birthday=" + birthday
                + ", registration_complete=" + registration_complete + ", default_bet=" + default_bet
                + ", default_gift=" + default_gift + "}";
    }
}
