/*
 * Stores and lists picture records in a per-account library table. upload checks the type codes
 * and builds a per-user storage path with a month folder and a random UUID. It then writes the
 * file through FileUtil and inserts a Library row whose url is the file's absolute path, or that
 * path with the storage root swapped for a configured domain. queryLibraryPage narrows the
 * caller's rows by optional type codes and a name fragment, pages them by descending id, and
 * attaches model-point data to MODELS rows. upload, queryLibraryPage and updateLibraryName take
 * the current user from UserContext.
 */
package com.ai.da.service.impl;

import com.ai.da.common.config.FileProperties;
import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.common.context.UserContext;
import com.ai.da.common.enums.CollectionLevel2TypeEnum;
import com.ai.da.common.enums.DesignTypeEnum;
import com.ai.da.common.enums.LibraryLevel1TypeEnum;
import com.ai.da.common.enums.LibraryTopTypeEnum;
import com.ai.da.common.response.PageBaseResponse;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.common.utils.DateUtil;
import com.ai.da.common.utils.FileUtil;
import com.ai.da.mapper.LibraryMapper;
import com.ai.da.mapper.entity.Library;
import com.ai.da.model.dto.LibraryUpdateDTO;
import com.ai.da.model.dto.LibraryUploadDTO;
import com.ai.da.model.dto.QueryLibraryPageServiceDTO;
import com.ai.da.model.vo.AuthPrincipalVo;
import com.ai.da.model.vo.LibraryModelPointVO;
import com.ai.da.model.vo.LibraryUpdateVo;
import com.ai.da.model.vo.LibraryVo;
import com.ai.da.model.vo.QueryLibraryPageVO;
import com.ai.da.service.LibraryModelPointService;
import com.ai.da.service.LibraryService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * library table 服务实现类
 * </p>
 *
 */
@Service
public class LibraryServiceImpl extends ServiceImpl<LibraryMapper, Library> implements LibraryService {

    private static final Logger log = LoggerFactory.getLogger(LibraryServiceImpl.class);

    @Resource
    private LibraryMapper libraryMapper;
    @Resource
    private FileProperties fileProperties;
    @Resource
    private LibraryModelPointService libraryModelPointService;

    /**
     * Level-2 codes that the TOP top-type filter in queryLibraryPage expands to, used together
     * with the SKETCH_BOARD level-1 condition.
     */
    private static List<String> top = Arrays.asList(CollectionLevel2TypeEnum.DRESS.getRealName(),
            CollectionLevel2TypeEnum.OUTWEAR.getRealName(),
            CollectionLevel2TypeEnum.BLOUSE.getRealName());

    /**
     * Level-2 codes used by queryLibraryPage for any sketch top type other than TOP.
     */
    private static List<String> bottom = Arrays.asList(CollectionLevel2TypeEnum.SKIRT.getRealName(),
            CollectionLevel2TypeEnum.TROUSERS.getRealName());

    /**
     * Returns every row of the account whose level1_type is one of the given codes, copied to
     * LibraryVo.
     */
    @Override
    public List<LibraryVo> selectByAccountIdAnd1TypeList(Long accountId, List<String> level1Types) {
        QueryWrapper<Library> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("account_id", accountId);
        queryWrapper.in("level1_type", level1Types);
        return CopyUtil.copyList(libraryMapper.selectList(queryWrapper), LibraryVo.class);
    }


    @Override
    public PageBaseResponse<QueryLibraryPageVO> queryLibraryPage(QueryLibraryPageServiceDTO query) {

        // The caller's id scopes every page query, so a user never pages through another account's
        // rows.
        AuthPrincipalVo authPrincipalVo = UserContext.getUserHolder();

        QueryWrapper<Library> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("account_id", authPrincipalVo.getId());
        // Spring's Assert.notNull throws IllegalArgumentException with the given message when the
        // code is not a known upload code, so an unknown filter fails instead of matching nothing.
        if (!StringUtils.isEmpty(query.getLevel1Type())) {
            LibraryLevel1TypeEnum level1TypeEnum = LibraryLevel1TypeEnum.uploadOf(query.getLevel1Type());
            Assert.notNull(level1TypeEnum, "unknown level1Type " + query.getLevel1Type());
            queryWrapper.eq("level1_type", query.getLevel1Type());
        }
        if (!StringUtils.isEmpty(query.getLevel2Type())) {
            CollectionLevel2TypeEnum level2TypeEnum = CollectionLevel2TypeEnum.of(query.getLevel2Type());
            Assert.notNull(level2TypeEnum, "unknown level2Type " + query.getLevel2Type());
            queryWrapper.eq("level2_type", query.getLevel2Type());
        }
        // The conditions are ANDed with any level1Type or level2Type given above. For example,
        // level1Type for one board plus type PRINT, which adds PRINT_BOARD, makes the query match
        // no rows unless both codes are equal.
        if (!StringUtils.isEmpty(query.getType())) {
            LibraryTopTypeEnum libraryTopTypeEnum = LibraryTopTypeEnum.uploadOf(query.getType());
            Assert.notNull(libraryTopTypeEnum, "unknown type " + query.getType());
            if (libraryTopTypeEnum.equals(LibraryTopTypeEnum.PRINT)) {
                queryWrapper.eq("level1_type", LibraryLevel1TypeEnum.PRINT_BOARD.getRealName());
            } else {
                queryWrapper.eq("level1_type", LibraryLevel1TypeEnum.SKETCH_BOARD.getRealName());
                if (LibraryTopTypeEnum.TOP.equals(libraryTopTypeEnum)) {
                    queryWrapper.in("level2_type", top);
                }else {
                    queryWrapper.in("level2_type", bottom);
                }
            }

        }
        if (!StringUtils.isEmpty(query.getPictureName())) {
            queryWrapper.like("name", query.getPictureName());
        }
        // Highest id first, so the most recently inserted rows appear first when ids grow on
        // insert.
        queryWrapper.orderByDesc("id");

        // The request's page number and size go straight into the MyBatis-Plus Page.
        IPage<Library> page = baseMapper.selectPage(new Page(query.getPage(), query.getSize()), queryWrapper);
        if (CollectionUtils.isEmpty(page.getRecords())) {
            // A brand-new empty Page is returned here, so the total and paging values of the
            // executed query are not passed on.
            return PageBaseResponse.success(new Page<>());
        }

        Map<Long, LibraryModelPointVO> map = null;
        // Model points are fetched in one batch call, and only when the current page holds at
        // least one MODELS row.
        Boolean isExist = page.getRecords().stream().anyMatch(library -> library.getLevel1Type().equals(LibraryLevel1TypeEnum.MODELS.getRealName()));
        if (isExist) {
            List<Long> libraryIds = page.getRecords().stream()
                    .filter(library -> library.getLevel1Type().equals(LibraryLevel1TypeEnum.MODELS.getRealName()))
                    .map(Library::getId).collect(Collectors.toList());
            List<LibraryModelPointVO> libraryModelPointVOS = libraryModelPointService.selectByLibraryIds(libraryIds);
            if (!CollectionUtils.isEmpty(libraryModelPointVOS)) {
               // Collectors.toMap throws IllegalStateException if two points share a libraryId, so
               // at most one point per library is expected.
               map = libraryModelPointVOS.stream().collect(Collectors.toMap(LibraryModelPointVO::getLibraryId, v -> v));
            }
        }

        // The lambda below needs an effectively final reference, and map is reassigned above.
        Map<Long, LibraryModelPointVO> finalMap = map;
        // finalMap is null when the page has no MODELS rows or no points were found, so the null
        // check is required before the lookup.
        IPage<QueryLibraryPageVO> convert = page.convert(library -> {
            QueryLibraryPageVO libraryPageVO = CopyUtil.copyObject(library, QueryLibraryPageVO.class);
            libraryPageVO.setDesignType(DesignTypeEnum.LIBRARY.getRealName());
            if (finalMap != null && finalMap.containsKey(library.getId())){
                libraryPageVO.setLibraryModelPoint(finalMap.get(library.getId()));
            }
            return libraryPageVO;
        });
        return PageBaseResponse.success(convert);
    }

    /**
     * Order matters: the file must be written before resolveData, which reads the stored file's
     * name and absolute path.
     */
    @Override
    public LibraryUpdateVo upload(LibraryUploadDTO libraryUploadDTO) {
        AuthPrincipalVo userInfo = UserContext.getUserHolder();
        LibraryLevel1TypeEnum level1TypeEnum = LibraryLevel1TypeEnum.uploadOf(libraryUploadDTO.getLevel1Type());
        Assert.notNull(level1TypeEnum, "unknown parameter level1Type!");
        if (!StringUtils.isEmpty(libraryUploadDTO.getLevel2Type())) {
            CollectionLevel2TypeEnum level2TypeEnum = CollectionLevel2TypeEnum.of(libraryUploadDTO.getLevel2Type());
            Assert.notNull(level2TypeEnum, "unknown parameter level2Type!");
        }
        // level2Type is mandatory only for SKETCH_BOARD. Any other level-1 type passes whether or
        // not level2Type is set.
        Assert.isTrue(!level1TypeEnum.equals(LibraryLevel1TypeEnum.SKETCH_BOARD) || !StringUtils.isEmpty(libraryUploadDTO.getLevel2Type()), "level2Type cannot be empty!");
        String path = calculateFileUrl(level1TypeEnum, userInfo.getId());
        File file = FileUtil.upload(libraryUploadDTO.getFile(), path);
        Library library = resolveData(libraryUploadDTO, userInfo, file);

        saveOne(library);
        return CopyUtil.copyObject(library, LibraryUpdateVo.class);
    }



    private Library resolveData(LibraryUploadDTO uploadDTO, AuthPrincipalVo userInfo, File file) {
        Library library = CopyUtil.copyObject(uploadDTO, Library.class);
        library.setAccountId(userInfo.getId());
        String pictureName = file.getName();
        String pictureSuffix = pictureName.substring(pictureName.lastIndexOf("."));
        String pictName = pictureName.substring(0, pictureName.lastIndexOf("."));
        // The display name is the upload day formatted as yyyyMMdd, not the original file name.
        // updateLibraryName can change it later.
        library.setName(DateUtil.dateToStr(new Date(), "yyyyMMdd"));
        library.setUrl(file.getAbsolutePath());
        // The creation time is computed for the time zone sent by the client.
        library.setCreateDate(DateUtil.getByTimeZone(uploadDTO.getTimeZone()));
        String linuxDomain = fileProperties.getLinuxDomain();
        // String.replace swaps every occurrence of the storage root in the absolute path, not only
        // the leading one. The url then points under the configured domain instead of the local
        // disk.
        if (!StringUtils.isEmpty(linuxDomain)) {
            String oldPath = fileProperties.getSys().getPath();
            library.setUrl(file.getAbsolutePath().replace(oldPath, linuxDomain));
        }
        return library;
    }

    /**
     * 计算文件上传路径
     *
     * @param level1TypeEnum
     * @param userId
     * @return
     */
    private String calculateFileUrl(LibraryLevel1TypeEnum level1TypeEnum, Long userId) {
        // The root is joined to the month text without a separator, so it must end in one. With
        // root "/files/", user 7 and level-1 real name X, the result is "/files/" plus yyyyMM plus
        // "/userFile/library/X/7/" plus a random UUID.
        String rootPath = fileProperties.getSys().getPath();
        String day = DateUtil.dateToStr(new Date(), "yyyyMM");
        return rootPath + day + File.separator + "userFile" + File.separator + "library" + File.separator +
                level1TypeEnum.getRealName() + File.separator + userId + File.separator + UUID.randomUUID().toString();
    }

    @Override
    public void updateLibraryName(LibraryUpdateDTO libraryUpdateDTO) {
        List<Library> librarys = getByIds(libraryUpdateDTO.getLibraryIds());
        Assert.notEmpty(librarys, "Librarys does not exist!");
        AuthPrincipalVo userInfo = UserContext.getUserHolder();
        QueryWrapper<Library> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("id", libraryUpdateDTO.getLibraryIds());
        queryWrapper.eq("account_id", userInfo.getId());
        // Only name and updateDate are set on this entity, which serves as the SET part for every
        // row that matches queryWrapper.
        Library library = new Library();
        library.setName(libraryUpdateDTO.getLibraryName());
        library.setUpdateDate(DateUtil.getByTimeZone(libraryUpdateDTO.getTimeZone()));
        libraryMapper.update(library, queryWrapper);
    }

    @Override
    public List<Library> getByIds(List<Long> ids) {
        QueryWrapper<Library> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("id", ids);
        return libraryMapper.selectList(queryWrapper);
    }

    @Override
    public List<Library> getByMD5List(List<String> md5List) {
        QueryWrapper<Library> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("md5", md5List);
        return libraryMapper.selectList(queryWrapper);
    }

    @Override
    public List<LibraryVo> getByUrlList(List<String> urlList, Long userId) {
        QueryWrapper<Library> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("url", urlList);
        // With a single userId this IN condition behaves like an equality on account_id.
        queryWrapper.in("account_id", userId);
        return CopyUtil.copyList(libraryMapper.selectList(queryWrapper), LibraryVo.class);
    }

    private Library selectById(Long id) {
        QueryWrapper<Library> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", id);
        return libraryMapper.selectOne(queryWrapper);
    }

    private Boolean exists(Long id) {
        QueryWrapper<Library> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", id);
        return libraryMapper.exists(queryWrapper);
    }

    private boolean saveOne(Library library) {
        // insert returns the affected row count, and zero is turned into a BusinessException.
        if (libraryMapper.insert(library) <= 0) {
            throw new BusinessException("save failed!");
        }
        return Boolean.TRUE;
    }
}
