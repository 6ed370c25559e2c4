/*
 * Page envelope for API output, built from a MyBatis-Plus IPage result.
 */
package com.ai.da.common.response;

import com.baomidou.mybatisplus.core.metadata.IPage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 分页数据
 */
@Data
@ApiModel("分页数据")
public class PageBaseResponse<T> {

    @ApiModelProperty("当前页")
    private Long page;

    @ApiModelProperty("每页条数")
    private Long size;

    @ApiModelProperty("总条数")
    private Long total;

    @ApiModelProperty("总页数")
    private Long pages;

    @ApiModelProperty("数据")
    private List<T> records;

    /**
     * Copies current page, size, total, page count and records straight from the IPage, so pages
     * is the IPage's own value (for example, total 45 with size 10 gives 5), and the records list
     * is assigned by reference.
     */
    public static <T> PageBaseResponse<T> success(IPage<T> page) {
        PageBaseResponse<T> response = new PageBaseResponse<>();
        response.setPage(page.getCurrent());
        response.setSize(page.getSize());
        response.setTotal(page.getTotal());
        response.setPages(page.getPages());
        response.setRecords(page.getRecords());
        return response;
    }
}
