/*
 * Declares SysFile operations over MyBatis-Plus IService: seeding defaults, finding the highest
 * and lowest id for a level2Type, and fetching VOs by id, by level2Type or by URL list.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.SysFile;
import com.ai.da.model.vo.SysFileVO;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface SysFileService extends IService<SysFile> {
    void initDefaultSysFile();

    Long getMaxIdByLevel2Type(String type);

    Long getMinIdByLevel2Type(String type);

    /**
     * Overloads the inherited getById: a Long argument resolves to this VO-returning version, so
     * getting the entity needs the id typed as Serializable.
     */
    SysFileVO getById(Long id);

    List<SysFileVO> getByLevel2Type(String level2Type);

    List<SysFileVO> getByUrlList(List<String> urlList);
}
