/*
 * Holds one shared constant, the integer 500, for other code to read.
 */
package com.ai.da.common.constant;

public class ExceptionConstant {

    /**数据大小限制**/
    public static final int DATA_SIZE_LIMIT = 500;

}
