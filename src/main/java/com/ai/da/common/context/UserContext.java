/*
 * Keeps the current AuthPrincipalVo for each thread, so code on one thread can read the user
 * without passing it around.
 */
package com.ai.da.common.context;

import com.ai.da.model.vo.AuthPrincipalVo;

/**
 * 用户信息上下文
 */
public class UserContext {

    /**
     * Each thread sees only its own value, and get returns null on a thread that has not called
     * setUserHolder.
     */
    private static ThreadLocal<AuthPrincipalVo> userHolder = new ThreadLocal<>();

    public static AuthPrincipalVo getUserHolder(){
        return userHolder.get();
    }

    /**
     * remove drops this thread's entry, so a reused thread does not carry the previous user into
     * its next task.
     */
    public static void delete(){
        userHolder.remove();
    }

    public static void setUserHolder(AuthPrincipalVo authPrincipalVo){
        userHolder.set(authPrincipalVo);
    }
}
