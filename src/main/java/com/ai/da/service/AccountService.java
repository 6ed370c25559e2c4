/*
 * Extends MyBatis-Plus CRUD on Account with the account operations: preLogin and login return view
 * objects, while every other method takes one DTO and reports its outcome as a Boolean.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.Account;
import com.ai.da.model.dto.AccountAddDTO;
import com.ai.da.model.dto.AccountBindEmailDTO;
import com.ai.da.model.dto.AccountEditDTO;
import com.ai.da.model.dto.AccountLoginDTO;
import com.ai.da.model.dto.AccountLogoutDTO;
import com.ai.da.model.dto.AccountPreLoginDTO;
import com.ai.da.model.dto.AccountRegisterDTO;
import com.ai.da.model.dto.EmailSendDTO;
import com.ai.da.model.vo.AccountLoginVO;
import com.ai.da.model.vo.AccountPreLoginVO;
import com.baomidou.mybatisplus.extension.service.IService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface AccountService extends IService<Account> {

    AccountPreLoginVO preLogin(AccountPreLoginDTO request);

    /**
     * Unlike the other methods, login also receives the raw HttpServletRequest alongside its DTO.
     */
    AccountLoginVO login(AccountLoginDTO request, HttpServletRequest httpServletRequest);

    Boolean bindEmail(AccountBindEmailDTO request);

    /**
     * Takes an AccountRegisterDTO rather than a DTO type of its own.
     */
    Boolean forgetPwd(AccountRegisterDTO request);

    Boolean sendEmail(EmailSendDTO request);

    Boolean logout(AccountLogoutDTO request);

    /**
     * Takes the same AccountLogoutDTO type as logout.
     */
    Boolean isLogin(AccountLogoutDTO request);

    Boolean addUser(AccountAddDTO request);

    Boolean editUser(AccountEditDTO request);
}
