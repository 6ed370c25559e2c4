/*
 * Drives the account endpoints end to end through the ApiTestSupport helpers. Each test creates
 * its own user under a unique name, so tests share no rows. The usual path is third-party addUser,
 * then preLogin, which sets the first password and mails a code, then login with the code read
 * back by mailedCode. Checks cover the msg, code or data of each answer and, where it matters, the
 * t_account row. The last two tests make sure a protected endpoint answers 401 for missing,
 * malformed, unprefixed or logged-out tokens.
 */
package com.ai.da;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ai.da.mapper.AccountMapper;
import com.ai.da.mapper.entity.Account;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Third-party users, pre-login and login with mailed codes, mail, email binding, password reset,
 * login state and the token guard.
 */
class AccountSecurityTest extends ApiTestSupport {

    @Autowired
    private AccountMapper accountMapper;

    /**
     * editUser finds the account by oldEmail and replaces its email; the row is read back to prove
     * that the change was stored, not only reported.
     */
    @Test
    void thirdPartyAddsAndEditsUser() throws Exception {
        String name = unique("third");
        assertThat(addUser(name, name + "@example.com").getBoolean("data")).isTrue();
        JSONObject edited = postJson("/api/third/party/editUser", null,
                map("oldEmail", name + "@example.com", "newEmail", name + "@new.example.com"));
        assertThat(code(edited)).isEqualTo(200);
        assertThat(edited.getBoolean("data")).isTrue();
        assertThat(jdbc.queryForObject("select user_email from t_account where user_name = ?", String.class, name))
                .isEqualTo(name + "@new.example.com");

        // An oldEmail that matches no account is refused with its own message, and an empty body
        // gets a separate one.
        assertThat(postJson("/api/third/party/editUser", null, map("newEmail", "x@example.com", "oldEmail", "none@example.com"))
                .getString("msg")).isEqualTo("oldEmail does not exist!");
        assertThat(postJson("/api/third/party/editUser", null, map()).getString("msg"))
                .isEqualTo("The edited account information cannot be blank!");
    }

    /**
     * Checks the full mailed-code login, and that login answers for the same account preLogin
     * returned.
     */
    @Test
    void preLoginMailsCodeThenLoginAnswersToken() throws Exception {
        String name = unique("login");
        String email = name + "@example.com";
        addUser(name, email);
        JSONObject preLogin = preLogin(name, "Secret-1", email);
        assertThat(code(preLogin)).isEqualTo(200);
        // the first password given replaces the third-party default
        assertThat(jdbc.queryForObject("select user_password from t_account where user_name = ?", String.class, name))
                .isEqualTo("Secret-1");

        // Chooses a code that cannot match the mailed one: 111111 when the mailed code is 000000,
        // and 000000 otherwise.
        assertThat(login(email, "000000".equals(mailedCode(email)) ? "111111" : "000000").getString("msg"))
                .isEqualTo("Verification code error!");
        assertThat(login(email, "921314").getString("msg")).isEqualTo("Verification code error!");
        // The real code still works after two wrong tries, so failed attempts do not use it up.
        JSONObject login = login(email, mailedCode(email)).getJSONObject("data");
        assertThat(login.getLong("userId")).isEqualTo(preLogin.getJSONObject("data").getLong("userId"));
        assertThat(login.getString("token")).isNotBlank();
    }

    /**
     * Order matters: the wrong-email call runs before any password is stored, and the later checks
     * run after Secret-1 is set, so each message is tied to one wrong field.
     */
    @Test
    void preLoginRefusesWrongInput() throws Exception {
        String name = unique("refused");
        String email = name + "@example.com";
        addUser(name, email);
        // a wrong email does not set the first password
        assertThat(preLogin(name, "Other-1", "other@example.com").getString("msg")).isEqualTo("Email error !");
        assertThat(code(preLogin(name, "Secret-1", email))).isEqualTo(200);
        assertThat(preLogin(name, "Other-1", email).getString("msg")).isEqualTo("Password error !");
        assertThat(preLogin(name, "Secret-1", "other@example.com").getString("msg")).isEqualTo("Email error !");
        assertThat(preLogin(unique("nobody"), "Secret-1", email).getString("msg")).isEqualTo("User does not exist!");
        // operationType is checked against a fixed set; LOGIN is the value the helper sends.
        assertThat(postJson("/api/account/preLogin", null, map("userName", name, "password", "Secret-1", "email", email,
                "operationType", "DANCE")).getString("msg")).isEqualTo("Unknown operation type!");

        // An account whose validity window ended one second ago is refused as expired, even with
        // the correct name and email.
        String expired = unique("expired");
        postJson("/api/third/party/addUser", null, map("userName", expired, "email", expired + "@example.com",
                "validStartTime", "0", "validEndTime", String.valueOf(System.currentTimeMillis() - 1000)));
        assertThat(preLogin(expired, "Secret-1", expired + "@example.com").getString("msg")).isEqualTo("User expired !");
    }

    /**
     * Without a preceding preLogin nothing has been mailed, so any code is reported as expired
     * rather than wrong; only the EMAIL login type is accepted.
     */
    @Test
    void loginWithoutMailedCodeIsRefused() throws Exception {
        String name = unique("nocode");
        addUser(name, name + "@example.com");
        assertThat(login(name + "@example.com", "123456").getString("msg")).isEqualTo("The verification code has expired!");
        assertThat(postJson("/api/account/login", null, map("loginType", "PASSWORD", "email", name + "@example.com",
                "password", "x")).getString("msg")).isEqualTo("Unknown login type!");
    }

    /**
     * The first login comes from the default mock address and the second carries a different
     * X-Forwarded-For value; the second must add exactly one unusual-login mail naming that
     * address.
     */
    @Test
    void loginFromNewIpMailsNotice() throws Exception {
        String name = unique("ip");
        String email = name + "@example.com";
        addUser(name, email);
        preLogin(name, "Secret-1", email);
        login(email, mailedCode(email));
        // Counted after the first login, so only mail caused by the second login is measured; that
        // new mail then sits at index before.
        int before = MAIL.getReceivedMessages().length;
        mvc.perform(post("/api/account/login").header("X-Forwarded-For", "203.0.113.9").contentType("application/json")
                .content(map("loginType", "EMAIL", "email", email, "emailVerifyCode", mailedCode(email)).toJSONString()))
                .andExpect(jsonPath("$.code").value(200));
        assertThat(MAIL.getReceivedMessages()).hasSize(before + 1);
        assertThat(MAIL.getReceivedMessages()[before].getSubject()).isEqualTo("AiDA unusual login");
        assertThat(com.icegreen.greenmail.util.GreenMailUtil.getBody(MAIL.getReceivedMessages()[before])).contains("203.0.113.9");
    }

    /**
     * sendEmail with FORGET_PWD mails a reset code. resetPwd refuses a wrong code, and with the
     * mailed one it stores the new password, which is checked directly in t_account.
     */
    @Test
    void sendEmailAndResetPassword() throws Exception {
        String name = unique("reset");
        String email = name + "@example.com";
        addUser(name, email);
        assertThat(postJson("/api/account/sendEmail", null, map("email", email, "operationType", "FORGET_PWD"))
                .getBoolean("data")).isTrue();
        assertThat(postJson("/api/account/resetPwd", null, map("email", email, "password", "New-2", "emailVerifyCode", "1"))
                .getString("msg")).isEqualTo("Verification code error!");
        assertThat(postJson("/api/account/resetPwd", null, map("email", email, "password", "New-2",
                "emailVerifyCode", mailedCode(email))).getBoolean("data")).isTrue();
        assertThat(jdbc.queryForObject("select user_password from t_account where user_name = ?", String.class, name))
                .isEqualTo("New-2");

        // sendEmail refuses unregistered addresses for LOGIN, and it refuses unknown operation
        // types.
        assertThat(postJson("/api/account/sendEmail", null, map("email", "nobody@example.com", "operationType", "LOGIN"))
                .getString("msg")).isEqualTo("Email not registered!");
        assertThat(postJson("/api/account/sendEmail", null, map("email", email, "operationType", "SING"))
                .getString("msg")).isEqualTo("Unknown operation type!");
    }

    /**
     * The account is inserted straight through the mapper with no email; the id the database
     * generates is filled into the entity and used in the bind request.
     */
    @Test
    void bindEmailToAccountWithoutOne() throws Exception {
        Account account = new Account();
        account.setUserName(unique("bind"));
        account.setUserPassword("Secret-1");
        account.setCreateDate(new Date());
        accountMapper.insert(account);
        String email = account.getUserName() + "@example.com";
        // BIND_MAILBOX mails a code to an address that no account holds yet; the result of this
        // call is not checked.
        postJson("/api/account/sendEmail", null, map("email", email, "operationType", "BIND_MAILBOX"));
        JSONObject bind = map("userId", account.getId(), "userEmail", email, "emailVerifyCode", mailedCode(email));
        assertThat(postJson("/api/account/bindEmail", null, bind).getBoolean("data")).isTrue();
        assertThat(accountMapper.selectById(account.getId()).getUserEmail()).isEqualTo(email);
        // Sending the same request again fails once the account has an email.
        assertThat(postJson("/api/account/bindEmail", null, bind).getString("msg")).isEqualTo("User has bound mailbox !");
    }

    /**
     * The same token reaches the design endpoint before logout, which answers 0 for this new user,
     * and is refused with 401 after it.
     */
    @Test
    void logoutRefusesTheTokenAfter() throws Exception {
        JSONObject user = newLoggedInUser();
        String token = user.getString("token");
        JSONObject userId = map("userId", user.getLong("userId"));
        assertThat(postJson("/api/account/isLogin", null, userId).getBoolean("data")).isTrue();
        mvc.perform(post("/api/design/countDesignProcess").header("Authorization", "Bearer " + token))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value(0));

        assertThat(postJson("/api/account/logout", null, userId).getBoolean("data")).isTrue();
        assertThat(postJson("/api/account/isLogin", null, userId).getBoolean("data")).isFalse();
        mvc.perform(post("/api/design/countDesignProcess").header("Authorization", "Bearer " + token))
                .andExpect(status().isUnauthorized());
    }

    /**
     * Covers a missing header, a malformed token, and a valid token sent without the Bearer
     * prefix; the form login with a password that is not RSA-encrypted fails through its handler.
     */
    @Test
    void guardAnswers401WithoutValidTokenAndFormLoginFailsThroughItsHandler() throws Exception {
        mvc.perform(post("/api/design/countDesignProcess")).andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.code").value(401));
        mvc.perform(post("/api/design/countDesignProcess").header("Authorization", "Bearer not.a.token"))
                .andExpect(status().isUnauthorized());
        String token = newLoggedInUser().getString("token");
        mvc.perform(post("/api/design/countDesignProcess").header("Authorization", token))
                .andExpect(status().isUnauthorized());

        mvc.perform(post("/api/auth/login").param("userName", "alice").param("password", "not-rsa"))
                .andExpect(jsonPath("$.msg").value("用户名或密码错误"));
    }
}
