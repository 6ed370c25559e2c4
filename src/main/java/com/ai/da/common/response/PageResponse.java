/*
 * Paged result that takes its list from a wrapped Response and its counters from the caller.
 */
package com.ai.da.common.response;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页响应
 */
@Data
@NoArgsConstructor
public class PageResponse<E> {

    private List<E> data;

    private long page;

    private long limit;

    private long total;

    private long pages;

    public PageResponse(Response<List<E>> response, long page, long limit, long total, long pages) {
        // A null response leaves data null instead of throwing; the counters are stored as given
        // and are not checked against the list size.
        this.data = response == null ? null : response.getData();
        this.page = page;
        this.limit = limit;
        this.total = total;
        this.pages = pages;
    }
}
