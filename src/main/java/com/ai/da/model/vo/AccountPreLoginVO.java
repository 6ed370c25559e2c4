/*
 * Pre-login response holding only the user id; Lombok adds a no-arg constructor and one that takes
 * the id.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * AccountPreLoginVO: 预先登入-响应
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "预先登入-响应")
public class AccountPreLoginVO {

    @ApiModelProperty("用户id")
    private Long userId;
}
