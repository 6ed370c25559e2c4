/*
 * Stores and reads per-account login history. saveLoginLog inserts one row with the IP, the
 * account id and the current time. getByUserId returns every row whose account_id matches. The
 * account service reads this history to spot an unseen IP before it saves the new entry.
 */
package com.ai.da.service.impl;

import com.ai.da.mapper.AccountLoginLogMapper;
import com.ai.da.mapper.entity.AccountLoginLog;
import com.ai.da.service.AccountLoginLogService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 用户登录表 服务实现类
 * </p>
 */
@Service
public class AccountLoginLogServiceImpl extends ServiceImpl<AccountLoginLogMapper, AccountLoginLog> implements AccountLoginLogService {
    private static final Logger log= LoggerFactory.getLogger(AccountLoginLogServiceImpl.class);

    @Resource
    AccountLoginLogMapper accountLoginLogMapper;
    @Override
    public Boolean saveLoginLog(String ip, Long accountId) {
        AccountLoginLog accountLoginLog=new AccountLoginLog();
        accountLoginLog.setAccountId(accountId);
        accountLoginLog.setIp(ip);
        accountLoginLog.setCreateDate(new Date());
        // insert returns the affected row count, so the result is true only when a row was
        // written.
        return accountLoginLogMapper.insert(accountLoginLog)>0;
    }

    @Override
    public List<AccountLoginLog> getByUserId(Long accountId) {
        QueryWrapper<AccountLoginLog> queryWrapper=new QueryWrapper<>();
        queryWrapper.eq("account_id",accountId);
        return accountLoginLogMapper.selectList(queryWrapper);
    }
}
