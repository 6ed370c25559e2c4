package com.ai.da.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.common.context.UserContext;
import com.ai.da.common.enums.SingleOverallEnum;
import com.ai.da.common.enums.SysFileLevel2TypeEnum;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.common.utils.DateUtil;
import com.ai.da.mapper.DesignItemMapper;
import com.ai.da.mapper.entity.Design;
import com.ai.da.mapper.entity.DesignItem;
import com.ai.da.mapper.entity.DesignItemDetail;
import com.ai.da.mapper.entity.Library;
import com.ai.da.mapper.entity.LibraryModelPoint;
import com.ai.da.model.dto.DesignSingleDTO;
import com.ai.da.model.dto.DesignSingleItemDTO;
import com.ai.da.model.vo.AuthPrincipalVo;
import com.ai.da.model.vo.DesignCollectionItemVO;
import com.ai.da.model.vo.DesignLibraryModelPointVO;
import com.ai.da.model.vo.GetNextSysElementVO;
import com.ai.da.model.vo.LibraryModelPointVO;
import com.ai.da.model.vo.SysFileVO;
import com.ai.da.python.PythonService;
import com.ai.da.python.vo.DesignPythonItem;
import com.ai.da.python.vo.DesignPythonItemPrint;
import com.ai.da.python.vo.DesignPythonObjects;
import com.ai.da.service.CollectionElementService;
import com.ai.da.service.DesignItemDetailService;
import com.ai.da.service.DesignItemService;
import com.ai.da.service.DesignService;
import com.ai.da.service.LibraryModelPointService;
import com.ai.da.service.LibraryService;
import com.ai.da.service.SysFileService;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Handles design items: it re-renders a single item through the Python service, stores the new URL
 * and its details, and steps through system files by id.
 */
@Service
public class DesignItemServiceImpl extends ServiceImpl<DesignItemMapper, DesignItem> implements DesignItemService {

	private static final Logger log = LoggerFactory.getLogger(DesignItemServiceImpl.class);

	@Resource
	private DesignItemMapper designItemMapper;
	@Resource
	private SysFileService sysFileService;
	@Resource
	private PythonService pythonService;
	@Resource
	private DesignService designService;
	@Resource
	private DesignItemDetailService designItemDetailService;
	@Resource
	private LibraryModelPointService libraryModelPointService;
	@Resource
	private LibraryService libraryService;
	@Resource
	private CollectionElementService collectionElementService;

	@Override
	public Long saveOne(DesignItem designItem) {

		// insertDesignItem returns the affected row count, so zero means nothing was inserted. The
		// returned id depends on the insert writing the generated key back into designItem.
		if (designItemMapper.insertDesignItem(designItem) <= 0) {
			throw new BusinessException("save designItem failed!");
		}
		return designItem.getId();
	}

	@Override
	public int deleteByCollectionId(Long collectionId) {
		QueryWrapper<DesignItem> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("collection_id", collectionId);
		// Rows are not deleted. Their collection_id is set to 0, which detaches them from the
		// collection. The return value is the number of rows changed.
		DesignItem designItem = new DesignItem();
		designItem.setCollectionId(0L);
		return designItemMapper.update(designItem, queryWrapper);
	}

	@Override
	public List<DesignItem> getByDesignId(Long designId) {
		QueryWrapper<DesignItem> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("design_id", designId);

		// Only rows whose is_like column is 0 are returned.
		queryWrapper.eq("is_like",(byte)0);
		return designItemMapper.selectList(queryWrapper);
	}

	@Override
	public void updateLikeStatus(Long designItemId, Byte hasLike) {
		QueryWrapper<DesignItem> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("id", designItemId);
		DesignItem designItem = new DesignItem();
		designItem.setHasLike(hasLike);
		designItemMapper.update(designItem, queryWrapper);
	}

	@Override
	public void updateDesignHighUrl(Long designItemId, String highUrl, String timeZone) {
		QueryWrapper<DesignItem> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("id", designItemId);
		DesignItem designItem = new DesignItem();
		designItem.setHighDesignUrl(highUrl);
		// The update date is taken in the caller's time zone.
		designItem.setUpdateDate(DateUtil.getByTimeZone(timeZone));
		designItemMapper.update(designItem, queryWrapper);
	}

	/**
	 * Moves one step from id within the range [minId, maxId] of level2Type and stays at the ends.
	 * The neighbour is found by arithmetic, e.g. NEXT from 7 asks for 8 when 7 is below maxId.
	 */
	@Override
	public GetNextSysElementVO getNextSysElement(Long id, String level2Type, String operateType) {
		if (!DesignPythonItem.SYS_HAIRSTYLE_SHOES_BODY.contains(level2Type)) {
			throw new BusinessException("unknown type! ");
		}
		// The match is exact and case-sensitive, so "next" is rejected.
		List<String> operateTypes = Arrays.asList("PREV", "NEXT");
		if (!operateTypes.contains(operateType)) {
			throw new BusinessException("unknown operateType! ");
		}
		// Spring's Assert throws IllegalArgumentException, not BusinessException. Because this
		// runs after the type checks, a bad type is reported first.
		Assert.notNull(id, "id cannot be empty!");

		// 查询当前type最大,最小id
		Long maxId = sysFileService.getMaxIdByLevel2Type(level2Type);
		Long minId = sysFileService.getMinIdByLevel2Type(level2Type);
		// The ids equal to minId or maxId are inside the range and are accepted.
		if (id > maxId || id < minId) {
			throw new BusinessException("The id value is out of range!");
		}
		Long idValue = null;
		if ("PREV".equals(operateType)) {
			if(minId.equals(id)) {
				// 如果当前id已经是最小值,则处理PREV操作的策略是不变(即：PREV第一个时,会返回第一个)
				idValue = minId;
			}else {
				idValue = id-1;
			}
		}
		if ("NEXT".equals(operateType)) {
			if(maxId.equals(id)) {
				// 如果当前id已经是最大值,则处理NEXT操作的策略是不变(即：NEXT最后一个时,会返回最后一个)
				idValue = maxId;
			}else {
				idValue = id+1;
			}
		}
		SysFileVO sysFileVO = sysFileService.getById(idValue);
		return new GetNextSysElementVO(sysFileVO.getId(), level2Type, sysFileVO.getUrl());
	}

	/**
	 * Re-renders one design item. It loads the item and its design, adds template points if there
	 * are any, validates the clothes types, calls Python, then replaces the stored URL and
	 * details.
	 */
	@Override
	public DesignCollectionItemVO designSingle(DesignSingleDTO designSingleDTO) {

		AuthPrincipalVo userInfo = UserContext.getUserHolder();

		DesignItem designItem = selectById(designSingleDTO.getDesignItemId());
		Assert.notNull(designItem, "design item does not exists!");

		Design design = designService.getById(designItem.getDesignId());
		Assert.notNull(design, "design does not exists!");

		DesignLibraryModelPointVO designLibraryModelPointVO = null;

		// Template points are computed only when the design has a templateId. Otherwise null is
		// passed to the converter.
		if (Objects.nonNull(design.getTemplateId())) {
			LibraryModelPoint modelPoint = libraryModelPointService.getById(design.getTemplateId());
			Assert.notNull(modelPoint, "template does not exists!");

			Library library = libraryService.getById(modelPoint.getLibraryId());
			Assert.notNull(library, "template does not exists!");

			designLibraryModelPointVO = collectionElementService.calculateTemplatePoint(modelPoint, library.getHigh(),
					library.getWidth(), library.getUrl());
		}

		// Types are collected into a set, so several clothes of the same type count as one type
		// for validation.
		Set<String> newTypes = designSingleDTO.getClothes().stream().map(DesignSingleItemDTO::getType)
				.collect(Collectors.toSet());

		// 根据单品/全身模式验证
		validateCategory(newTypes, design.getSingleOverall(), design.getSwitchCategory());

		DesignPythonObjects objects = pythonService.convertDesignSingleParam(designSingleDTO,
				design.getSingleOverall(), design.getSwitchCategory(), designLibraryModelPointVO);

		// design
		pythonService.design(objects);

		// design_item detail入库
		DesignCollectionItemVO response = saveSingleDesignItemAndDetail(objects, design.getId(),
				designSingleDTO.getDesignItemId(), design.getCollectionId(), userInfo, designSingleDTO.getTimeZone());

		designItem.setDesignUrl(response.getDesignItemUrl());

		return response;
	}

	private LibraryModelPointVO resolveVoByModelPoint(LibraryModelPoint modelPoint, Library library) {
		LibraryModelPointVO libraryModelPointVO = CopyUtil.copyObject(modelPoint, LibraryModelPointVO.class);
		libraryModelPointVO.setTemplateId(modelPoint.getId());
		libraryModelPointVO.setHandLeft(JSON.parseObject(modelPoint.getHandLeft(), List.class));
		libraryModelPointVO.setHandRight(JSON.parseObject(modelPoint.getHandRight(), List.class));
		libraryModelPointVO.setShoulderRight(JSON.parseObject(modelPoint.getShoulderRight(), List.class));
		libraryModelPointVO.setShoulderLeft(JSON.parseObject(modelPoint.getShoulderLeft(), List.class));
		libraryModelPointVO.setWaistbandRight(JSON.parseObject(modelPoint.getWaistbandRight(), List.class));
		libraryModelPointVO.setWaistbandLeft(JSON.parseObject(modelPoint.getWaistbandLeft(), List.class));
		return libraryModelPointVO;
	}

	/**
	 * Runs the same checks and Python design call as designSingle but saves nothing. It returns
	 * the save name of the first output object.
	 */
	@Override
	public String printDot(DesignSingleDTO designSingleDTO) {

		DesignItem designItem = selectById(designSingleDTO.getDesignItemId());
		Assert.notNull(designItem, "design item does not exists!");

		Design design = designService.getById(designItem.getDesignId());
		Assert.notNull(design, "design does not exists!");

		DesignLibraryModelPointVO designLibraryModelPointVO = null;

		if (Objects.nonNull(design.getTemplateId())) {
			LibraryModelPoint modelPoint = libraryModelPointService.getById(design.getTemplateId());
			Assert.notNull(modelPoint, "template does not exists!");

			Library library = libraryService.getById(modelPoint.getLibraryId());
			Assert.notNull(library, "template does not exists!");

			designLibraryModelPointVO = collectionElementService.calculateTemplatePoint(modelPoint, library.getHigh(),
					library.getWidth(), library.getUrl());
		}

		Set<String> newTypes = designSingleDTO.getClothes().stream().map(DesignSingleItemDTO::getType)
				.collect(Collectors.toSet());

		// 根据单品/全身模式验证
		validateCategory(newTypes, design.getSingleOverall(), design.getSwitchCategory());

		DesignPythonObjects objects = pythonService.convertDesignSingleParam(designSingleDTO,
				design.getSingleOverall(), design.getSwitchCategory(), designLibraryModelPointVO);

		// design
		pythonService.design(objects);

		// Assumes Python produced at least one object; an empty list throws here.
		return objects.getObjects().get(0).getBasic().getSave_name();
	}

	/**
	 * Only SINGLE mode is restricted, and every other mode passes without checks. An empty clothes
	 * list passes the size check and then throws at get(0).
	 */
	private void validateCategory(Set<String> newTypes, String singleOverall, String switchCategory) {
		// 单品模式时，newTypes只能有一个值，并且与switchCategory相同
		if (SingleOverallEnum.SINGLE.getRealName().equals(singleOverall)) {
			if (newTypes.size() > 1) {
				throw new BusinessException("Wrong clothes type !");
			}

			if (!switchCategory.equals(CollectionUtil.newArrayList(newTypes).get(0))) {
				throw new BusinessException("Wrong clothes type !");
			}
		}
	}

	/**
	 * The order matters: update the item URL, delete the old details, then insert the new ones.
	 * After this the details reflect only this render.
	 */
	private DesignCollectionItemVO saveSingleDesignItemAndDetail(DesignPythonObjects pythonObjects, Long designId,
			Long designItemId, Long collectionId, AuthPrincipalVo userInfo, String timeZone) {

		DesignCollectionItemVO response = new DesignCollectionItemVO();
		response.setDesignItemId(designItemId);

		// design_item更新
		DesignItem designItem = new DesignItem();
		// Only the first output object is used for the URL and the details.
		String url = pythonObjects.getObjects().get(0).getBasic().getSave_name();
		designItem.setUpdateDate(DateUtil.getByTimeZone(timeZone));
		designItem.setDesignUrl(url);
		designItem.setId(designItemId);
		response.setDesignItemUrl(url);
		// Only id, updateDate and designUrl are set on this entity.
		updateById(designItem);

		// Existing details are removed first; otherwise every re-render would add a duplicate set.
		designItemDetailService.deleteByDesignItemId(designItemId);

		List<DesignItemDetail> designItemDetails = Lists.newArrayList();
		pythonObjects.getObjects().get(0).getItems().forEach(detail -> {
			// Null entries from Python are skipped.
			if (null == detail) {
				return;
			}
			DesignItemDetail designItemDetail = CopyUtil.copyObject(detail, DesignItemDetail.class);

			designItemDetail.setAccountId(userInfo.getId());
			designItemDetail.setDesignId(designId);
			designItemDetail.setDesignItemId(designItemId);
			designItemDetail.setCollectionElementId(detail.getElementId());
			designItemDetail.setCreateDate(DateUtil.getByTimeZone(timeZone));
			// Body items take their path from body_path and use businessId 0.
			if (SysFileLevel2TypeEnum.BODY.getRealName().equals(detail.getType())) {
				designItemDetail.setPath(detail.getBody_path());
				designItemDetail.setBusinessId(0L);
			}
			designItemDetail.setIconPath(detail.getIcon());
			DesignPythonItemPrint printObject = detail.getPrint();
			// When there is no print, the print path is stored as an empty string.
			designItemDetail.setPrintPath(Objects.isNull(printObject) ? "" : printObject.getPath());
			designItemDetail.setPrintJson(JSON.toJSONString(printObject));
			designItemDetails.add(designItemDetail);
		});
		designItemDetailService.saveBatch(designItemDetails);

		CopyUtil.copyList(getByDesignId(designId), DesignCollectionItemVO.class, (item, view) -> {
			view.setDesignItemId(item.getId());
			view.setDesignItemUrl(item.getDesignUrl());
		});

		return response;
	}

	/**
	 * Returns null when no row matches, and callers turn that into an assertion failure.
	 */
	private DesignItem selectById(Long id) {
		QueryWrapper<DesignItem> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("id", id);
		return designItemMapper.selectOne(queryWrapper);
	}

	private Boolean exists(Long id) {
		QueryWrapper<DesignItem> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("id", id);
		return designItemMapper.exists(queryWrapper);
	}
}
