/*
 * Holds two fixed string constants, a session token and a permissions value.
 */
package com.ai.da.common.constant;

public class TokenConstant {

    /**固定token**/
    public static final String FIX_SESSION = "YOUR_FIX_SESSION_TOKEN";

    /**固定权限**/
    public static final String PERMISSIONS = "9672233956";

}
