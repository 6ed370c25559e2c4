/*
 * Handles account sign-in and upkeep around emailed verification codes. preLogin and sendEmail
 * generate a code, cache it under "<operation type>_<email>" and mail it. login, bindEmail and
 * forgetPwd later read the same key and compare it with the submitted code. A successful email
 * login reuses or creates a JWT cached per user id, which logout removes and isLogin checks. Each
 * login is compared with the account's stored IPs, mails an alert for an unseen one, then records
 * the IP. addUser and editUser create accounts with a placeholder password and change name, email
 * or validity window.
 */
package com.ai.da.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.common.enums.LoginTypeEnum;
import com.ai.da.common.enums.OperationTypeEnum;
import com.ai.da.common.security.jwt.JWTTokenHelper;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.common.utils.LocalCacheUtils;
import com.ai.da.common.utils.ObjectUtils;
import com.ai.da.common.utils.RandomsUtil;
import com.ai.da.common.utils.RequestInfoUtil;
import com.ai.da.common.utils.SendEmailUtil;
import com.ai.da.mapper.AccountMapper;
import com.ai.da.mapper.entity.Account;
import com.ai.da.mapper.entity.AccountLoginLog;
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
import com.ai.da.model.vo.AuthPrincipalVo;
import com.ai.da.service.AccountLoginLogService;
import com.ai.da.service.AccountService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * 用户表 服务实现类
 * </p>
 */
@Service
public class AccountServiceImpl extends ServiceImpl<AccountMapper, Account> implements AccountService {
    private static final Logger log= LoggerFactory.getLogger(AccountServiceImpl.class);
    @Resource
    private AccountMapper accountMapper;
    @Resource
    private JWTTokenHelper jwtTokenHelper;

    /**
     * Source of login history: calculateExceptionIp reads an account's past IPs from it and then
     * appends the current one.
     */
    @Resource
    AccountLoginLogService accountLoginLogService;
    @Override
    public AccountPreLoginVO preLogin(AccountPreLoginDTO accountDTO) {
        log.info("aida预先登入accountDTO###{}", accountDTO.getUserName());
        // The account is found by user name, and the email and password in the request must then
        // match that same row.
        Account account= getOneByUserName(accountDTO.getUserName());
        Assert.isTrue(Objects.nonNull(account),"User does not exist!");
        //判断用户是否处于有效期
        validateUserValidaExpire(account);
        Assert.isTrue(accountDTO.getEmail().equals(account.getUserEmail()),"Email error !");
        // An account still holding the placeholder password written by addUser adopts the
        // submitted password and saves it; any other account must match it exactly.
        if("Third-000000".equals(account.getUserPassword())) {
            account.setUserPassword(accountDTO.getPassword());
            accountMapper.updateById(account);
        }else {
            Assert.isTrue(account.getUserPassword().equals(accountDTO.getPassword()),"Password error !");
        }
        // The operation type is parsed only after the credential checks, so a bad type fails after
        // a placeholder password may already have been replaced.
        OperationTypeEnum operationTypeEnum=OperationTypeEnum.of(accountDTO.getOperationType());
        log.info(account.getUserEmail());
        log.info(accountDTO.getEmail());
        Assert.notNull(operationTypeEnum,"Unknown operation type!");
        String randomVerifyCode=RandomsUtil.generateVerifyCode(100000L,999999L);
        LocalCacheUtils.setVerifyCodeCache(accountDTO.getOperationType()+"_"+accountDTO.getEmail(),randomVerifyCode);
        Boolean result=Boolean.FALSE;
        // Every branch mails the same cached code; only EXCEPTION_IP also passes the request IP
        // into the template.
        switch (operationTypeEnum){
            case LOGIN:
                Assert.notNull(accountDTO,"Email not registered!");
                result= SendEmailUtil.send(accountDTO.getEmail(),null,SendEmailUtil.LOGIN_TEMPLATE_ID,randomVerifyCode);
                break;
            case FORGET_PWD:
                Assert.notNull(accountDTO,"Email not registered!");
                result= SendEmailUtil.send(accountDTO.getEmail(),null,SendEmailUtil.UPDATE_PWD_TEMPLATE_ID,randomVerifyCode);
                break;
            case EXCEPTION_IP:
                Assert.notNull(accountDTO,"Email not registered!");
                result= SendEmailUtil.send(accountDTO.getEmail(),accountDTO.getIp(),SendEmailUtil.EXCEPTION_IP_TEMPLATE_ID,randomVerifyCode);
                break;
            case BIND_MAILBOX:
                result= SendEmailUtil.send(accountDTO.getEmail(),null,SendEmailUtil.BIND_MAILBOX_TEMPLATE_ID,randomVerifyCode);
                break;
            default:
                Assert.notNull(operationTypeEnum,"Unknown operation type!");
        }
        // A false send result raises IllegalArgumentException through Spring's Assert; on success
        // only the account id is returned, never the code.
        Assert.isTrue(result,"Failed to send mail");
        return new AccountPreLoginVO(account.getId());
    }

    /**
     * Runs in one transaction, so a runtime exception anywhere in the method, including an Assert
     * failure from the IP alert mail, rolls back database writes made so far.
     */
    @Transactional
    @Override
    public AccountLoginVO login(AccountLoginDTO accountLoginDTO, HttpServletRequest request) {
        log.info("aida确认登入###accountLoginDTO###{}", accountLoginDTO.getEmail());
        // The account must exist by trimmed email before the login type is even examined.
        Account accountExist=getOneByEmail(accountLoginDTO.getEmail().trim());
        Assert.notNull(accountExist,"User does not exist!");
        LoginTypeEnum accountType=LoginTypeEnum.of(accountLoginDTO.getLoginType());
        // Only a non-null type other than PASSWORD enters this block; a null type or PASSWORD
        // falls through to the "Unknown login type!" exception at the end.
        if (!Objects.isNull(accountType)&&!accountType.equals(LoginTypeEnum.PASSWORD)){
            //判断用户是否处于有效期
            validateUserValidaExpire(accountExist);
            Account account=null;
            switch (accountType){
                case PASSWORD:
                    Assert.isTrue(StringUtils.isNotBlank(accountLoginDTO.getPassword()),"Please input a password !");
                    account= getOneByUserName(accountLoginDTO.getUserName());
                    Assert.isTrue(Objects.nonNull(account),"User does not exist!");
                    Assert.isTrue(account.getUserPassword().equals(accountLoginDTO.getPassword()),"Password error !");
                    break;
                case EMAIL:
                    Assert.isTrue(StringUtils.isNotBlank(accountLoginDTO.getEmail()),"Please input a email  !");
                    Assert.isTrue(StringUtils.isNotBlank(accountLoginDTO.getEmailVerifyCode()),"Please input the email verification code !");
                    account= getOneByEmail(accountLoginDTO.getEmail().trim());
                    if (Objects.isNull(account)){
                        throw new BusinessException("Email not registered!");
                    }
                    // Reads the code that preLogin or sendEmail cached for type LOGIN and this
                    // email.
                    String verifyCode=LocalCacheUtils.getVerifyCodeCache(OperationTypeEnum.LOGIN.name()+"_"+accountLoginDTO.getEmail());
                    Assert.isTrue(StringUtils.isNotBlank(verifyCode),"The verification code has expired!");
                    Assert.isTrue(verifyCode.equals(accountLoginDTO.getEmailVerifyCode()),"Verification code error!");
                    break;
                default:
                    break;
            }
            // Fields are copied by CopyUtil, then email and userId are set by hand because Account
            // holds them as userEmail and id.
            AccountLoginVO response= CopyUtil.copyObject(account,AccountLoginVO.class);
            response.setEmail(account.getUserEmail());
            // A cached token for this user id is reused, so repeated logins share one token until
            // logout deletes it; otherwise createAccountToken builds and caches a new one.
            String token= LocalCacheUtils.getTokenCache(String.valueOf(account.getId()));
            if (StringUtils.isNotBlank(token)){
                response.setToken(token);
            }else {
                response.setToken(createAccountToken(account.getId(),account.getUserName()));
            }
            response.setUserId(account.getId());
            //检查ip
            calculateExceptionIp(RequestInfoUtil.getIpAddress(request),account);
            return response;
        }
        throw new BusinessException("Unknown login type!");
    }

    /**
     * Compares now, in epoch milliseconds, with the account's optional window; a null bound leaves
     * that side open, and both bounds are inclusive. Example: with start 1000 and end 2000, now
     * 1500 and now 2000 pass, and now 2001 fails with "User expired !".
     */
    private void validateUserValidaExpire(Account account) {
        Long currentTime=new Date().getTime();
        if (Objects.nonNull(account.getValidStartTime())){
            Assert.isTrue(currentTime>=account.getValidStartTime(),"User expired !");
        }
        if (Objects.nonNull(account.getValidEndTime())){
            Assert.isTrue(currentTime<=account.getValidEndTime(),"User expired !");
        }
    }

    private void calculateExceptionIp(String ip, Account account) {
        //校验登入地点ip,发送邮件,校验ip也只是验证有登录日志的用户，没有登录日志的用户不做校验
        if (StringUtils.isNotBlank(account.getUserEmail())){
            List<AccountLoginLog> accountLoginLogs=accountLoginLogService.getByUserId(account.getId());
            if (CollectionUtil.isNotEmpty(accountLoginLogs)){
                List<String> existIps= accountLoginLogs.stream().map(AccountLoginLog::getIp).collect(Collectors.toList());
                if (!existIps.contains(ip)){
                    //登入ip异常，发送邮件
                    EmailSendDTO emailSendDTO=new EmailSendDTO();
                    emailSendDTO.setEmail(account.getUserEmail());
                    emailSendDTO.setOperationType(OperationTypeEnum.EXCEPTION_IP.name());
                    emailSendDTO.setIp(ip);
                    // sendEmail also overwrites the cached code under EXCEPTION_IP_<email> and
                    // throws if the mail fails, which stops the log insert below.
                    this.sendEmail(emailSendDTO);
                }
            }
        }
        // Saving comes after the comparison; saving first would put the current IP into the list,
        // and no alert would ever be sent. Every login adds a row, including repeats from a known
        // IP.
        accountLoginLogService.saveLoginLog(ip,account.getId());
    }


    /**
     * 用userId缓存token，若登陆时先判断是否有token缓存
     *
     * @param userId
     * @param userName
     * @return
     */
    private String createAccountToken(Long userId, String userName) {
        // Checked again here so that any caller of this method gets the cached token rather than a
        // second one.
        String token= LocalCacheUtils.getTokenCache(String.valueOf(userId));
        if (StringUtils.isNotBlank(token)){
            return token;
        }else {
            AuthPrincipalVo principal = new AuthPrincipalVo();
            principal.setId(userId);
            principal.setUsername(userName);
            // The JWT carries only the id and user name, and it is cached under the user id as a
            // decimal string, the same key that login, logout and isLogin use.
            String newToken = jwtTokenHelper.createToken(principal);
            LocalCacheUtils.setTokenCache(String.valueOf(userId), newToken);
            return newToken;
        }
    }

    @Override
    public Boolean bindEmail(AccountBindEmailDTO accountBindEmailDTO) {
        // The user must exist and have no email yet. The code is looked up under BIND_MAILBOX_<new
        // email>, so it must have been sent to the address being bound.
        Account account= getOneByUserId(accountBindEmailDTO.getUserId());
        Assert.notNull(account,"User does not exist !");
        //校验邮箱
        Assert.isTrue(StringUtils.isBlank(account.getUserEmail()),"User has bound mailbox !");
        String verifyCode= LocalCacheUtils.getVerifyCodeCache(OperationTypeEnum.BIND_MAILBOX.name()+"_"+accountBindEmailDTO.getUserEmail());
        Assert.isTrue(StringUtils.isNotBlank(verifyCode),"The verification code has expired !");
        Assert.isTrue(verifyCode.equals(accountBindEmailDTO.getEmailVerifyCode()),"Verification code error !");
        // Writes only the email column of the row with this id.
        updateEmailByUserId(accountBindEmailDTO.getUserEmail(),accountBindEmailDTO.getUserId());
        return Boolean.TRUE;
    }

    @Transactional
    @Override
    public Boolean forgetPwd(AccountRegisterDTO accountDTO) {
        // The code is read from FORGET_PWD_<email>, as cached by sendEmail or preLogin for that
        // type. The new password is then written to every row with this email.
        Account emailAccount=getOneByEmail(accountDTO.getEmail());
        Assert.notNull(emailAccount,"Email not registered!");
        //校验邮箱和验证码
        String verifyCode=LocalCacheUtils.getVerifyCodeCache(OperationTypeEnum.FORGET_PWD.name()+"_"+accountDTO.getEmail());
        Assert.isTrue(StringUtils.isNotBlank(verifyCode),"The verification code has expired!");
        Assert.isTrue(verifyCode.equals(accountDTO.getEmailVerifyCode()),"Verification code error!");
        updatePwdByEmail(accountDTO.getPassword(),accountDTO.getEmail());
        return Boolean.TRUE;
    }

    /**
     * Under the MyBatis-Plus default field strategy, only non-null entity fields go into the SET
     * clause, so this entity changes just the password; updateEmailByUserId works the same way for
     * the email.
     */
    private void updatePwdByEmail(String pwd, String email) {
        QueryWrapper<Account> queryWrapper=new QueryWrapper();
        queryWrapper.eq("user_email",email);
        Account accountNew=new Account();
        accountNew.setUserPassword(pwd);
        accountMapper.update(accountNew,queryWrapper);
    }

    private void updateEmailByUserId(String email, Long userId) {
        QueryWrapper<Account> queryWrapper=new QueryWrapper();
        queryWrapper.eq("id",userId);
        Account accountNew=new Account();
        accountNew.setUserEmail(email);
        accountMapper.update(accountNew,queryWrapper);
    }

    /**
     * selectOne throws if more than one row matches, so these lookups rely on user_email,
     * user_name and id each being unique; they return null when nothing matches.
     */
    private Account getOneByEmail(String email) {
        QueryWrapper<Account> queryWrapper=new QueryWrapper();
        queryWrapper.eq("user_email",email);
        return accountMapper.selectOne(queryWrapper);
    }

    private Account getOneByUserName(String userName) {
        QueryWrapper<Account> queryWrapper=new QueryWrapper();
        queryWrapper.eq("user_name",userName);
        return accountMapper.selectOne(queryWrapper);
    }

    private Account getOneByUserId(Long userId) {
        QueryWrapper<Account> queryWrapper=new QueryWrapper();
        queryWrapper.eq("id",userId);
        return accountMapper.selectOne(queryWrapper);
    }


    @Override
    public Boolean sendEmail(EmailSendDTO emailSendDTO) {
        // Unlike preLogin, no credentials are checked here. LOGIN, FORGET_PWD and EXCEPTION_IP
        // require an account with this email, while BIND_MAILBOX accepts any address.
        OperationTypeEnum operationTypeEnum=OperationTypeEnum.of(emailSendDTO.getOperationType());
        Assert.notNull(operationTypeEnum,"Unknown operation type!");
        Account emailAccount=getOneByEmail(emailSendDTO.getEmail());
        String randomVerifyCode=RandomsUtil.generateVerifyCode(100000L,999999L);
        // The code is cached before the type-specific check, so a rejected or failed send still
        // replaces any earlier code under the same key.
        LocalCacheUtils.setVerifyCodeCache(emailSendDTO.getOperationType()+"_"+emailSendDTO.getEmail(),randomVerifyCode);
        Boolean result=Boolean.FALSE;
        switch (operationTypeEnum){
            case LOGIN:
                Assert.notNull(emailAccount,"Email not registered!");
                result= SendEmailUtil.send(emailSendDTO.getEmail(),null,SendEmailUtil.LOGIN_TEMPLATE_ID,randomVerifyCode);
                break;
            case FORGET_PWD:
                Assert.notNull(emailAccount,"Email not registered!");
                result= SendEmailUtil.send(emailSendDTO.getEmail(),null,SendEmailUtil.UPDATE_PWD_TEMPLATE_ID,randomVerifyCode);
                break;
            case EXCEPTION_IP:
                Assert.notNull(emailAccount,"Email not registered!");
                result= SendEmailUtil.send(emailSendDTO.getEmail(),emailSendDTO.getIp(),SendEmailUtil.EXCEPTION_IP_TEMPLATE_ID,randomVerifyCode);
                break;
            case BIND_MAILBOX:
                result= SendEmailUtil.send(emailSendDTO.getEmail(),null,SendEmailUtil.BIND_MAILBOX_TEMPLATE_ID,randomVerifyCode);
                break;
            default:
                Assert.notNull(operationTypeEnum,"Unknown operation type!");
        }
        Assert.isTrue(result,"Failed to send mail");
        // Returns TRUE or throws, because a false send result has already raised
        // IllegalArgumentException.
        return Boolean.TRUE;
    }

    @Override
    public Boolean logout(AccountLogoutDTO accountLogoutDTO) {
        // Removing the cached token makes the next login mint a new one and makes isLogin report
        // false; only the cache entry changes.
        String token= LocalCacheUtils.getTokenCache(String.valueOf(accountLogoutDTO.getUserId()));
        if (StringUtils.isNotBlank(token)){
            LocalCacheUtils.delTokenCache(String.valueOf(accountLogoutDTO.getUserId()));
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean isLogin(AccountLogoutDTO accountLogoutDTO) {
        // Login state here is only whether a non-blank token is cached for the user id.
        String token= LocalCacheUtils.getTokenCache(String.valueOf(accountLogoutDTO.getUserId()));
        if (StringUtils.isNotBlank(token)){
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public Boolean addUser(AccountAddDTO accountAddDTO) {
        Account account=new Account();
        account.setUserEmail(accountAddDTO.getEmail());
        // New accounts get the placeholder password, which preLogin swaps for the first password
        // the user supplies.
        account.setUserPassword("Third-000000");
        account.setUserName(accountAddDTO.getUserName());
        // The validity bounds are epoch-millisecond values that validateUserValidaExpire compares
        // against Date.getTime().
        account.setValidStartTime(Long.valueOf(accountAddDTO.getValidStartTime()));
        account.setValidEndTime(Long.valueOf(accountAddDTO.getValidEndTime()));
        account.setCreateDate(new Date());
        return accountMapper.insert(account)>0;
    }

    @Override
    public Boolean editUser(AccountEditDTO accountEditDTO) {
        // Rejects a null request, or one whose fields are all null as judged by
        // ObjectUtils.isAllFieldNull.
        if (Objects.isNull(accountEditDTO)||ObjectUtils.isAllFieldNull(accountEditDTO)){
            throw new BusinessException("The edited account information cannot be blank!");
        }
        // queryTotal is shared: each branch adds an eq condition, so later lookups and the final
        // update match only rows meeting every condition added so far. Example: giving a new email
        // and a new user name yields user_email = oldEmail AND user_name = oldUserName.
        QueryWrapper<Account> queryTotal=new QueryWrapper<>();
        // Only the fields set on this entity are written by the final update.
        Account account=new Account();
        if (StringUtils.isNotBlank(accountEditDTO.getNewEmail())){
            Assert.isTrue(StringUtils.isNotBlank(accountEditDTO.getOldEmail()),"oldEmail cannot be empty!");
            queryTotal.eq("user_email",accountEditDTO.getOldEmail());
            Account accountSelect=accountMapper.selectOne(queryTotal);
            Assert.notNull(accountSelect,"oldEmail does not exist!");
            account.setUserEmail(accountEditDTO.getNewEmail());
        }
        if (StringUtils.isNotBlank(accountEditDTO.getNewUserName())){
            Assert.isTrue(StringUtils.isNotBlank(accountEditDTO.getOldUserName()),"oldUserName cannot be empty!");
            queryTotal.eq("user_name",accountEditDTO.getOldUserName());
            Account accountSelect=accountMapper.selectOne(queryTotal);
            Assert.notNull(accountSelect,"oldUserName does not exist!");
            account.setUserName(accountEditDTO.getNewUserName());
        }

        // The validity bounds are located by oldUserName; adding the same user_name condition
        // again does not change which rows match.
        if (StringUtils.isNotBlank(accountEditDTO.getNewValidStartTime())){
            Assert.isTrue(StringUtils.isNotBlank(accountEditDTO.getOldUserName()),"oldUserName cannot be empty!");
            queryTotal.eq("user_name",accountEditDTO.getOldUserName());
            Account accountSelect=accountMapper.selectOne(queryTotal);
            Assert.notNull(accountSelect,"oldUserName does not exist!");
            account.setValidStartTime(Long.valueOf(accountEditDTO.getNewValidStartTime()));
        }

        if (StringUtils.isNotBlank(accountEditDTO.getNewValidEndTime())){
            Assert.isTrue(StringUtils.isNotBlank(accountEditDTO.getOldUserName()),"oldUserName cannot be empty!");
            queryTotal.eq("user_name",accountEditDTO.getOldUserName());
            Account accountSelect=accountMapper.selectOne(queryTotal);
            Assert.notNull(accountSelect,"oldUserName does not exist!");
            account.setValidEndTime(Long.valueOf(accountEditDTO.getNewValidEndTime()));
        }
        // A last check that some row satisfies all the combined conditions; the result is true
        // when the update changed at least one row.
        Account accountSelect=accountMapper.selectOne(queryTotal);
        Assert.notNull(accountSelect,"oldAccount does not exist!");
        return accountMapper.update(account,queryTotal)>0;
    }
}
