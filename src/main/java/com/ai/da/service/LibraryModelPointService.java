/*
 * Declares template point operations over MyBatis-Plus IService<LibraryModelPoint>: saving or
 * editing points from one DTO, fetching point VOs for many library ids in one call, and a
 * modelsDot call that answers with a String.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.LibraryModelPoint;
import com.ai.da.model.dto.LibraryModelPointDTO;
import com.ai.da.model.dto.ModelsDotDTO;
import com.ai.da.model.vo.LibraryModelPointVO;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface LibraryModelPointService extends IService<LibraryModelPoint> {

    LibraryModelPointVO saveOrEditTemplatePoint(LibraryModelPointDTO libraryModelPointDTO);

    List<LibraryModelPointVO> selectByLibraryIds(List<Long> libraryIds);

    String modelsDot(ModelsDotDTO modelsDotDTO);
}
