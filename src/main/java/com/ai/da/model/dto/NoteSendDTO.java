/*
 * Holds an SMS sending request made of a region or country calling code, a phone number and an
 * operation type, each of which must be non-blank when the bean is validated. equals, hashCode and
 * toString cover exactly these three strings.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel(value="短信发送")
public class NoteSendDTO {

    /**区域号 示例如 852 香港*/
    @NotBlank(message=" 手机[区域/国家]号不能为空!")
    @ApiModelProperty(value = "[区域/国家]号 示例如 852 香港 不支持中国")
    private String regionNum;

    /** 手机号 */
    @NotBlank(message="手机号不能为空!")
    @ApiModelProperty(value = "手机号")
    private String phone;


    /** 操作类型 */
    @NotBlank(message="操作类型不能为空!")
    @ApiModelProperty(value = "操作类型  LOGIN 登入  FORGET_PWD 忘记密码")
    private String operationType;

    public String getRegionNum() {
        return regionNum;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Free text. Validation only checks that it is not blank, so any value other than the
     * documented LOGIN and FORGET_PWD passes here, and whatever reads it must deal with that.
     */
    public String getOperationType() {
        return operationType;
    }

    public void setRegionNum(String regionNum) {
        this.regionNum = regionNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }


    /**
     * Compares the three strings in order and stops at the first mismatch; null equals only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof NoteSendDTO)) return false;
        final NoteSendDTO other = (NoteSendDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$regionNum = this.getRegionNum();
        final Object other$regionNum = other.getRegionNum();
        if (this$regionNum == null ? other$regionNum != null : !this$regionNum.equals(other$regionNum)) return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        final Object this$operationType = this.getOperationType();
        final Object other$operationType = other.getOperationType();
        if (this$operationType == null ? other$operationType != null : !this$operationType.equals(other$operationType))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof NoteSendDTO;
    }

    /**
     * Folds each field as result * 59 + hash, with 43 for null. With all three fields null this
     * gives 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 = 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $regionNum = this.getRegionNum();
        result = result * PRIME + ($regionNum == null ? 43 : $regionNum.hashCode());
        final Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        final Object $operationType = this.getOperationType();
        result = result * PRIME + ($operationType == null ? 43 : $operationType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes the phone number as it is stored, so any log of this object shows it.
        return "NoteSendDTO(regionNum=" + this.getRegionNum() + ", phone=" + this.getPhone() + ", operationType=" + this.getOperationType() + ")";
    }
}
