/*
 * Permission evaluator that denies every check: both overloads return false whatever the
 * authentication or target, so any hasPermission expression fails.
 */
package com.ai.da.common.security;

import java.io.Serializable;

import org.springframework.security.access.PermissionEvaluator;
import org.springframework.security.core.Authentication;
import org.springframework.stereotype.Component;

/**
 * @description: 权限评估器, 没有接口使用 hasPermission, 一律不授予
 */
@Component
public class UserPermissionEvaluator implements PermissionEvaluator {

    @Override
    public boolean hasPermission(Authentication authentication, Object targetDomainObject, Object permission) {
        return false;
    }

    @Override
    public boolean hasPermission(Authentication authentication, Serializable targetId, String targetType, Object permission) {
        return false;
    }
}
