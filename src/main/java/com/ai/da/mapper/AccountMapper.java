package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.Account;

import java.util.List;

/**
 * <p>
 * 用户表 Mapper 接口
 * </p>
 *
 */
public interface AccountMapper extends CommonMapper<Account> {

    // 根据phone 查询用户集合列表
    List<Account> findByPhoneList(List<String> list);
    // 根据id 查询用户
    Account findById(String id);
}
