/*
 * Saves and reads model point templates tied to a library, and runs a model dot request through
 * the Python service. saveOrEditTemplatePoint checks that the library exists, then inserts a new
 * row when no template id is given or overwrites the row with that id. resolvePoint turns the six
 * hand, waistband and shoulder point values into JSON strings for storage. selectByLibraryIds
 * reverses this by parsing those strings back into lists and exposing the row id as the template
 * id. modelsDot returns the save name of the first object produced by the Python design call.
 */
package com.ai.da.service.impl;

import cn.hutool.core.lang.Assert;

import com.ai.da.common.enums.SingleOverallEnum;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.common.utils.DateUtil;
import com.ai.da.mapper.LibraryModelPointMapper;
import com.ai.da.mapper.entity.Library;
import com.ai.da.mapper.entity.LibraryModelPoint;
import com.ai.da.model.dto.LibraryModelPointDTO;
import com.ai.da.model.dto.ModelsDotDTO;
import com.ai.da.model.vo.LibraryModelPointVO;
import com.ai.da.python.PythonService;
import com.ai.da.python.vo.DesignPythonObjects;
import com.ai.da.service.LibraryModelPointService;
import com.ai.da.service.LibraryService;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 板型库-模特点位 服务实现类
 * </p>
 */
@Service
public class LibraryModelPointServiceImpl extends ServiceImpl<LibraryModelPointMapper, LibraryModelPoint> implements LibraryModelPointService {

    private static final Logger log = LoggerFactory.getLogger(LibraryModelPointServiceImpl.class);

    @Resource
    private LibraryModelPointMapper libraryModelPointMapper;
    @Resource
    private LibraryService libraryService;
    @Resource
    private PythonService pythonService;

    @Override
    public LibraryModelPointVO saveOrEditTemplatePoint(LibraryModelPointDTO libraryModelPointDTO) {

        // Hutool's Assert.notNull throws IllegalArgumentException for a missing library, so
        // nothing is written for an unknown library id.
        Library library = libraryService.getById(libraryModelPointDTO.getLibraryId());
        Assert.notNull(library,"library does not exist!");

        // The response is copied from the request before saving, so it echoes the submitted
        // points; only templateId is filled in afterwards.
        LibraryModelPointVO libraryModelPointVO = CopyUtil.copyObject(libraryModelPointDTO,LibraryModelPointVO.class);

        // A null templateId means insert; any other value means update of the row with that id.
        if(Objects.isNull(libraryModelPointDTO.getTemplateId())){
            LibraryModelPoint libraryModelPoint = resolvePoint(libraryModelPointDTO);
            libraryModelPoint.setCreateDate(DateUtil.getByTimeZone(libraryModelPointDTO.getTimeZone()));
            save(libraryModelPoint);
            // The id is read back from the saved entity and returned as the new template id.
            libraryModelPointVO.setTemplateId(libraryModelPoint.getId());
        }else {
            // The loaded row serves only to check that the template exists; a fresh entity built
            // from the request then replaces it.
            LibraryModelPoint modelPoint = getById(libraryModelPointDTO.getTemplateId());
            Assert.notNull(modelPoint,"Template does not exist!" );
            modelPoint = resolvePoint(libraryModelPointDTO);
            modelPoint.setUpdateDate(DateUtil.getByTimeZone(libraryModelPointDTO.getTimeZone()));
            // The id comes from templateId so that updateById targets the existing row.
            modelPoint.setId(libraryModelPointDTO.getTemplateId());
            updateById(modelPoint);
            libraryModelPointVO.setTemplateId(modelPoint.getId());
        }

        return libraryModelPointVO;
    }


    private LibraryModelPoint resolvePoint(LibraryModelPointDTO libraryModelPointDTO){
        LibraryModelPoint libraryModelPoint = CopyUtil.copyObject(libraryModelPointDTO,LibraryModelPoint.class);

        // Each point field is stored as a JSON string, and selectByLibraryIds parses it back into
        // a List.
        libraryModelPoint.setHandLeft(JSON.toJSONString(libraryModelPointDTO.getHandLeft()));
        libraryModelPoint.setHandRight(JSON.toJSONString(libraryModelPointDTO.getHandRight()));
        libraryModelPoint.setWaistbandLeft(JSON.toJSONString(libraryModelPointDTO.getWaistbandLeft()));
        libraryModelPoint.setWaistbandRight(JSON.toJSONString(libraryModelPointDTO.getWaistbandRight()));
        libraryModelPoint.setShoulderLeft(JSON.toJSONString(libraryModelPointDTO.getShoulderLeft()));
        libraryModelPoint.setShoulderRight(JSON.toJSONString(libraryModelPointDTO.getShoulderRight()));

        return libraryModelPoint;
    }

    @Override
    public List<LibraryModelPointVO> selectByLibraryIds(List<Long> libraryIds) {
        QueryWrapper<LibraryModelPoint> queryWrapper = new QueryWrapper();
        // Matches rows whose library_id equals any of the given ids.
        queryWrapper.in("library_id",libraryIds);

        List<LibraryModelPoint> libraryModelPoints = libraryModelPointMapper.selectList(queryWrapper);
        // Returns null, not an empty list, when no row matches, so callers must check for null.
        if(CollectionUtils.isEmpty(libraryModelPoints)){
            return null;
        }
        // After the plain field copy, the callback maps each row id to templateId and parses the
        // six JSON point strings into lists.
        List<LibraryModelPointVO> libraryModelPointVOS = CopyUtil.copyList(libraryModelPoints,LibraryModelPointVO.class,(modelPoint,pointVO)->{
            pointVO.setTemplateId(modelPoint.getId());

            pointVO.setHandLeft(JSON.parseObject(modelPoint.getHandLeft(), List.class));
            pointVO.setHandRight(JSON.parseObject(modelPoint.getHandRight(), List.class));
            pointVO.setShoulderRight(JSON.parseObject(modelPoint.getShoulderRight(), List.class));
            pointVO.setShoulderLeft(JSON.parseObject(modelPoint.getShoulderLeft(), List.class));
            pointVO.setWaistbandRight(JSON.parseObject(modelPoint.getWaistbandRight(), List.class));
            pointVO.setWaistbandLeft(JSON.parseObject(modelPoint.getWaistbandLeft(), List.class));

        });

        return libraryModelPointVOS;
    }

    @Override
    public String modelsDot(ModelsDotDTO modelsDotDTO) {
        // Builds the Python request in OVERALL mode, passing an empty string as the third
        // argument.
        DesignPythonObjects objects= pythonService.convertModelsDotParam(modelsDotDTO, SingleOverallEnum.OVERALL.getRealName(),"");
        pythonService.design(objects);

        // Only the first object's save name is returned, and get(0) throws
        // IndexOutOfBoundsException if the design produced no objects.
        return objects.getObjects().get(0).getBasic().getSave_name();
    }

}
