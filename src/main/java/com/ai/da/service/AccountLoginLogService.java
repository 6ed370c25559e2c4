/*
 * Extends MyBatis-Plus CRUD on AccountLoginLog with saving an entry from an IP string and a user
 * id, and listing entries by user id.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.AccountLoginLog;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface AccountLoginLogService extends IService<AccountLoginLog> {

    Boolean saveLoginLog(String ip, Long userId);

    List<AccountLoginLog> getByUserId(Long userId);

}
