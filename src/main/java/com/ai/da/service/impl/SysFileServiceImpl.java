/*
 * Rebuilds the system-file table from the files under the configured sys directory and serves
 * cached lookups over it. initDefaultSysFile deletes every row page by page and clears the local
 * caches. It then turns each file into a row: the level-1 and level-2 types come from its parent
 * folder names, the id comes from a per-type range, and the row also gets an MD5 and a URL. The
 * rows are saved in batches inside one transaction. The read methods first consult LocalCacheUtils
 * and fill it from the mapper on a miss, so the caches must be emptied whenever the rows are
 * rebuilt.
 */
package com.ai.da.service.impl;

import cn.hutool.core.exceptions.ExceptionUtil;

import com.ai.da.common.config.FileProperties;
import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.common.constant.ExceptionConstant;
import com.ai.da.common.enums.SysFileLevel1TypeEnum;
import com.ai.da.common.enums.SysFileLevel2TypeEnum;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.common.utils.FileUtil;
import com.ai.da.common.utils.LocalCacheUtils;
import com.ai.da.common.utils.MD5Utils;
import com.ai.da.mapper.SysFileMapper;
import com.ai.da.mapper.entity.SysFile;
import com.ai.da.model.vo.SysFileVO;
import com.ai.da.service.SysFileService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 系统文件表 服务实现类
 */
@Slf4j
@Service
public class SysFileServiceImpl extends ServiceImpl<SysFileMapper, SysFile> implements SysFileService {

    @Resource
    private SysFileMapper sysFileMapper;
    @Resource
    private FileProperties fileProperties;

    /**
     * Any exception thrown while building or saving a batch propagates out of this method.
     * BusinessException is unchecked, since it is thrown inside a lambda, so the transaction rolls
     * back, including the deletions.
     */
    @Override
    @Transactional
    public void initDefaultSysFile() {
        // 先全部删除，再重新入库
        deleteAllSysFileData();
        // Clearing the caches before inserting keeps later reads from returning cached ids or
        // max/min values that belong to the deleted rows.
        clearCacheSysFileData();

        List<File> allFile = FileUtil.getAllFile(fileProperties.getSys().getPath() + "sys");
        if (CollectionUtils.isEmpty(allFile)) {
            return;
        }
        // One id map is shared across all batches, so ids keep counting up per type from one batch
        // to the next instead of restarting.
        Map<String, Long> idMap = initIdValueByLevel2Type();
        if (allFile.size() > ExceptionConstant.DATA_SIZE_LIMIT) {
            final AtomicInteger process = new AtomicInteger();
            // Each chunk holds at most DATA_SIZE_LIMIT files, and only the last chunk may be
            // shorter.
            List<List<File>> fileList = Lists.partition(allFile, ExceptionConstant.DATA_SIZE_LIMIT);
            fileList.forEach(list -> {
                log.info("初始化系统文件进度###次数###{}", process.getAndAdd(1));
                // saveMany either returns true or throws, so a failed batch stops the whole run
                // through the exception.
                if (saveMany(initSysFile(list, idMap))) {
                    return;
                }
            });
        } else {
            saveMany(initSysFile(allFile, idMap));
        }
    }

    private void clearCacheSysFileData() {
        LocalCacheUtils.clearAllMaxMinValueCache();
        LocalCacheUtils.clearAllSysFileCache();
        LocalCacheUtils.clearAllSysFileCacheByLevel2Type();
        log.info("初始化系统文件删除删除系统文件缓存完毕#####");
    }

    /**
     * Deletes in pages of DATA_SIZE_LIMIT rows so that one statement never has to remove the whole
     * table.
     */
    private void deleteAllSysFileData() {
        final AtomicInteger process = new AtomicInteger();
        while (true) {
            QueryWrapper<SysFile> queryWrapper = new QueryWrapper<>();
            // The loop always asks for page 1 because the rows of the previous page are already
            // gone. It ends once a query comes back empty.
            IPage<SysFile> page = getBaseMapper().selectPage(new Page<>(1, ExceptionConstant.DATA_SIZE_LIMIT), queryWrapper);
            if (CollectionUtils.isEmpty(page.getRecords())) {
                break;
            }
            List<Long> ids = page.getRecords().stream()
                    .map(SysFile::getId)
                    .collect(Collectors.toList());
            removeByIds(ids);
            log.info("初始化系统文件删除mysql数据进度###次数###{}", process.getAndAdd(1));
        }
    }

    /**
     * Produces unsaved SysFile entities. A file whose second-to-last path segment maps to no
     * level-2 type is skipped and gets no id, so it does not use up a number in its range.
     */
    private List<SysFile> initSysFile(List<File> files, Map<String, Long> idMap) {
        List<SysFile> sysFiles = Lists.newArrayList();
        files.forEach(file -> {
            SysFile sysFile = new SysFile();
            sysFile.setCreateDate(new Date());
            String filePath = file.getAbsolutePath();
            sysFile.setLevel1Type(calculateLevel1Type(filePath));
            sysFile.setLevel2Type(calculateLevel2Type(filePath));
            if (StringUtils.isEmpty(sysFile.getLevel2Type())) {
                return;
            }
            // The level-2 type must be a key seeded by initIdValueByLevel2Type, because its stored
            // value is unboxed to compute the next id.
            sysFile.setId(getIdByLevel2Type(sysFile.getLevel2Type(), idMap));
            sysFile.setName(file.getName());
            try {
                FileInputStream inputStream = new FileInputStream(file);
                sysFile.setMd5(MD5Utils.encryptFile(inputStream));
            } catch (IOException ioException) {
                log.info("initSysFile 文件异常###{}", ExceptionUtil.getThrowableList(ioException));
                throw new BusinessException("initSysFile ioException");
            }
            // The URL is left unset when no linuxDomain is configured. Otherwise the configured
            // sys path prefix in the absolute path is swapped for the domain, so a file at that
            // path plus "sys/A/B/x.png" gets the URL domain + "sys/A/B/x.png".
            String linuxDomain = this.fileProperties.getLinuxDomain();
            if (!StringUtils.isEmpty(linuxDomain)) {
                String oldPath = this.fileProperties.getSys().getPath();
                sysFile.setUrl(filePath.replace(oldPath, linuxDomain));
            }
            sysFiles.add(sysFile);
        });
        return sysFiles;
    }

    /**
     * Splits the path on "/" and reads the third-from-last segment. For "/base/sys/A/B/x.png" that
     * segment is "A", the folder two levels above the file. An unknown folder name gives "".
     */
    private String calculateLevel1Type(String filePath) {
        String[] split = filePath.split("/");
        SysFileLevel1TypeEnum sysFileLevel1Type = SysFileLevel1TypeEnum.uploadOf(split[split.length - 3]);
        if (Objects.nonNull(sysFileLevel1Type)) {
            return sysFileLevel1Type.getRealName();
        }
        return "";
    }

    /**
     * For the same path, the second-from-last segment "B" is read, which is the file's direct
     * parent folder.
     */
    private String calculateLevel2Type(String filePath) {
        String[] split = filePath.split("/");
        SysFileLevel2TypeEnum sysFileLevel2Type = SysFileLevel2TypeEnum.uploadOf(split[split.length - 2]);
        if (Objects.nonNull(sysFileLevel2Type)) {
            return sysFileLevel2Type.getRealName();
        }
        return "";
    }

    /**
     * Increments the counter for the type and returns the new value, so the first id handed out is
     * base + 1. For example, the first hairstyle file gets 100001 and the second gets 100002.
     */
    private Long getIdByLevel2Type(String level2Type, Map<String, Long> idMap) {
        Long id = idMap.get(level2Type);
        Long newId = id + 1;
        idMap.put(level2Type, newId);
        return newId;
    }

    /**
     * Each type gets its own base spaced 100,000 apart, so ids of different types never collide as
     * long as a type has at most 100,000 files. Earrings begin at 1 and body at 1000001.
     */
    private Map<String, Long> initIdValueByLevel2Type() {
        Map<String, Long> idMap = Maps.newHashMap();
        idMap.put(SysFileLevel2TypeEnum.EARRINGS.getRealName(), 0L);
        idMap.put(SysFileLevel2TypeEnum.HAIRSTYLE.getRealName(), 100_000L);
        idMap.put(SysFileLevel2TypeEnum.SHOES.getRealName(), 200_000L);
        idMap.put(SysFileLevel2TypeEnum.BLOUSE.getRealName(), 300_000L);
        idMap.put(SysFileLevel2TypeEnum.DRESS.getRealName(), 400_000L);
        idMap.put(SysFileLevel2TypeEnum.OUTWEAR.getRealName(), 500_000L);
        idMap.put(SysFileLevel2TypeEnum.SKIRT.getRealName(), 600_000L);
        idMap.put(SysFileLevel2TypeEnum.TROUSERS.getRealName(), 700_000L);
        idMap.put(SysFileLevel2TypeEnum.ICON.getRealName(), 800_000L);
        idMap.put(SysFileLevel2TypeEnum.BAG.getRealName(), 900_000L);
        idMap.put(SysFileLevel2TypeEnum.BODY.getRealName(), 1_000_000L);
        return idMap;
    }

    @Override
    public Long getMaxIdByLevel2Type(String level2Type) {
        // Max and min values share one cache and are told apart by the "MAX_" and "MIN_" key
        // prefixes.
        String key = "MAX_" + level2Type;
        Long maxId = LocalCacheUtils.getFileMaxMinValueCache(key);
        if (null == maxId) {
            maxId = maxId(level2Type);
            LocalCacheUtils.setFileMaxMinValueCache(key, maxId);
        }
        return maxId;
    }

    @Override
    public Long getMinIdByLevel2Type(String level2Type) {
        String key = "MIN_" + level2Type;
        Long minId = LocalCacheUtils.getFileMaxMinValueCache(key);
        // Unlike the max lookup, a cached 0 counts as a miss here, so a type that had no rows is
        // queried again on every call until a real minimum appears.
        if (null == minId || minId == 0) {
            minId = minId(level2Type);
            LocalCacheUtils.setFileMaxMinValueCache(key, minId);
        }
        return minId;
    }

    @Override
    public SysFileVO getById(Long id) {
        SysFileVO sysFile = LocalCacheUtils.getSysFileCache(id);
        // A cached object whose id is null is also treated as a miss and reloaded from the mapper.
        if (Objects.isNull(sysFile) || Objects.isNull(sysFile.getId())) {
            sysFile = CopyUtil.copyObject(sysFileMapper.selectById(id), SysFileVO.class);
            LocalCacheUtils.setSysFileCache(id, sysFile);
        }
        return sysFile;
    }

    @Override
    public List<SysFileVO> getByLevel2Type(String level2Type) {
        List<SysFileVO> cacheSysFileList = LocalCacheUtils.getSysFileCacheByLevel2Type(level2Type);
        // An empty cached list is treated as a miss, so a type with no rows is queried each time
        // it is requested.
        if (CollectionUtils.isEmpty(cacheSysFileList)) {
            QueryWrapper<SysFile> queryWrapper = new QueryWrapper<>();
            // The special value "All" expands to the list from SysFileLevel2TypeEnum.ofPython(),
            // and its result is cached under the key "All".
            queryWrapper.in("level2_type",
                    "All".equals(level2Type) ? SysFileLevel2TypeEnum.ofPython() : Lists.newArrayList(level2Type));
            List<SysFileVO> sysFiles = CopyUtil.copyList(sysFileMapper.selectList(queryWrapper), SysFileVO.class);
            LocalCacheUtils.setSysFileCacheByLevel2Type(level2Type, sysFiles);
            return sysFiles;
        } else {
            return cacheSysFileList;
        }
    }

    private Long maxId(String level2Type) {
        QueryWrapper<SysFile> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("level2_type", level2Type);
        // The aggregate is aliased to id so it maps onto SysFile.getId(). A null row maps to 0.
        queryWrapper.select("max(id) as id ");
        SysFile sysFile = sysFileMapper.selectOne(queryWrapper);
        return Objects.isNull(sysFile) ? 0L : sysFile.getId();
    }

    private Long minId(String level2Type) {
        QueryWrapper<SysFile> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("level2_type", level2Type);
        queryWrapper.select("min(id) as id ");
        SysFile sysFile = sysFileMapper.selectOne(queryWrapper);
        return Objects.isNull(sysFile) ? 0L : sysFile.getId();
    }

    private boolean saveMany(List<SysFile> sysFiles) {
        // Turns a false result from saveBatch into an exception so the transaction rolls back.
        if (!saveBatch(sysFiles)) {
            throw new BusinessException("save system file failed!");
        }
        return Boolean.TRUE;
    }


    @Override
    public List<SysFileVO> getByUrlList(List<String> urlList) {
        QueryWrapper<SysFile> queryWrapper = new QueryWrapper<>();
        // Matches exact stored URLs, and any URL that has no row is simply absent from the
        // returned list.
        queryWrapper.in("url", urlList);
        return CopyUtil.copyList(sysFileMapper.selectList(queryWrapper), SysFileVO.class);
    }
}
