/*
 * Builds a MyBatis-Plus QueryWrapper from a concrete criteria subclass by reflecting over the
 * fields that subclass declares. Fields carrying @Condition add an equality, like or between
 * filter when they hold a value, or an IS NULL filter when they are empty and the annotation asks
 * for it. Fields carrying @Order add a sort on the column derived from the field name. After the
 * field scan, an optional appendWrapper consumer can add further conditions, while paging values,
 * the mapper and the peek hooks are held as Lombok-generated properties for callers.
 */
package com.ai.da.common.config.mybatis.plus;

import cn.hutool.core.util.StrUtil;

import com.ai.da.common.annotation.Condition;
import com.ai.da.common.annotation.Order;
import com.ai.da.common.utils.ConvertUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@EqualsAndHashCode
@ToString
public abstract class QueryCriteria<T ,E>{

    private static final Logger log = LoggerFactory.getLogger(QueryCriteria.class);

    /**
     * Page number defaults to the first page and limit to ten rows; buildWrapper reads neither
     * value.
     */
    private long page = 1L;

    private long limit = 10L;

    private Function<T, E> mapper;

    private Consumer<QueryWrapper<T>> appendWrapper;

    private Consumer<T> peekBefore;

    private Consumer<E> peekAfter;

    private Consumer<List<E>> peekAllAfter;

    /**
     * Subclasses pass the function that turns a queried entity of type T into the result type E.
     */
    public QueryCriteria(Function<T, E> mapper) {
        this.mapper = mapper;
    }

    public QueryWrapper<T> buildWrapper(){
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        // getDeclaredFields returns only fields declared on the runtime subclass, so inherited
        // fields, including page and limit here, never become conditions.
        Field[] fields = getClass().getDeclaredFields();
        Condition condition;
        Object obj;
        for (Field field : fields) {
            condition = field.getAnnotation(Condition.class);
            if (null != condition) {
                // Criteria fields are normally private, so access must be opened first; if reading
                // still fails, obj stays null and the field is handled as empty.
                field.setAccessible(true);
                obj = null;
                try {
                    obj = field.get(this);
                } catch (IllegalAccessException e) {
                    log.warn("reflection anomaly!");
                }
                // Null and empty strings count as empty: a blank name field with isNull set yields
                // name IS NULL, while without isNull it adds nothing.
                if (StrUtil.isEmptyIfStr(obj)) {
                    if (condition.isNull()) {
                        wrapper.isNull(ConvertUtil.humpToLine(field.getName()));
                    }
                } else {
                    // LIKE also falls through to the BETWEEN check
                    switch (condition.type()) {
                        case EQ:
                            wrapper.eq(ConvertUtil.humpToLine(field.getName()), obj);
                            break;
                        case LIKE:
                            wrapper.like(ConvertUtil.humpToLine(field.getName()), obj);
                        case BETWEEN:
                            // A list of at least two elements yields BETWEEN first AND second;
                            // extra elements are ignored and shorter lists add nothing.
                            if (obj instanceof Collection && ((List) obj).size() >= 2) {
                                wrapper.between(ConvertUtil.humpToLine(field.getName()), ((List) obj).get(0), ((List) obj).get(1));
                            }
                        default:
                            break;
                    }
                }
            }
            Order order = field.getAnnotation(Order.class);
            if(order != null && !StrUtil.isEmptyIfStr(order.order())){
                switch (order.order()){
                    case DESC:
                        wrapper.orderByDesc(ConvertUtil.humpToLine(field.getName()));
                        break;
                    case ASC:
                        wrapper.orderByAsc(ConvertUtil.humpToLine(field.getName()));
                        break;
                    default:
                        break;
                }
            }
        }

        // func runs the consumer only when the flag is true, so a missing appendWrapper is skipped
        // rather than invoked as null.
        wrapper.func(getAppendWrapper() != null,getAppendWrapper());


        return wrapper;
    }


}
