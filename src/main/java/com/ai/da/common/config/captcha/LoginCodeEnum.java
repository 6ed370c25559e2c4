package com.ai.da.common.config.captcha;

public enum LoginCodeEnum {
	/**
	 * 算数
	 */
	arithmetic,
	/**
	 * 中文
	 */
	chinese,
	/**
	 * 中文gif
	 */
	chinese_gif,
	/**
	 * gif
	 */
	gif,
	/**
	 * 特殊验证码
	 */
	spec
}
