/*
 * Covers the endpoints outside design generation: API docs, loading and stepping through system
 * files, library upload, paging, rename and delete, model template points, element upload and
 * delete, saving prints, Pantone look-ups and rebuilding element relations. Each test logs in a
 * fresh user and keeps the token and userId; the userId scopes direct SQL on t_library to that
 * user's rows. Some tests change state that outlives them, such as files under SYS_DIR and the
 * injected FileProperties bean, and put it back at the end through loadSysFiles or a finally
 * block.
 */
package com.ai.da;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ai.da.common.config.FileProperties;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * API docs, system files, elements, Pantone look-ups, the library and template points.
 */
class LibraryElementTest extends ApiTestSupport {

    /**
     * The application's own file settings bean, read for the sys path and briefly changed in
     * elementUploadAndDelete.
     */
    @Autowired
    private FileProperties fileProperties;
    private String token;
    /**
     * Used in SQL so that assertions see only the rows this test's user owns.
     */
    private Long userId;

    @BeforeEach
    void logIn() throws Exception {
        JSONObject user = newLoggedInUser();
        token = user.getString("token");
        userId = user.getLong("userId");
    }

    /**
     * Uploads a 20x10 picture; level2Type is sent only when it is non-null, so passing null tests
     * the missing-parameter case.
     */
    private JSONObject uploadLibrary(String level1Type, String level2Type, int rgb) throws Exception {
        return level2Type == null ? upload("/api/library/upload", token, png(20, 10, rgb), "level1Type", level1Type)
                : upload("/api/library/upload", token, png(20, 10, rgb), "level1Type", level1Type, "level2Type", level2Type);
    }

    @Test
    void apiDocsListTheControllers() throws Exception {
        // The docs for group 1.0 must include the designCollection path.
        mvc.perform(get("/v2/api-docs").param("group", "1.0")).andExpect(status().isOk())
                .andExpect(jsonPath("$.paths['/api/design/designCollection']").exists());
    }

    @Test
    void systemFilesLoadFromDiskAndStep() throws Exception {
        // a folder of no known type is passed over
        writeSysFile("images/hats", "test-hat.png", 0x778899);
        // An unknown folder is skipped, so loading still returns code 200.
        assertThat(code(loadSysFiles())).isEqualTo(200);
        // These tests need at least two Shoes files, so first and last differ.
        Long first = jdbc.queryForObject("select min(id) from t_sys_file where level2_type = 'Shoes'", Long.class);
        Long last = jdbc.queryForObject("select max(id) from t_sys_file where level2_type = 'Shoes'", Long.class);
        assertThat(last).isGreaterThan(first);
        String step = "/api/design/detail/getNextSysElement";
        // PREV from the first id stays at the first id, and NEXT from the last id stays at the
        // last; the range is clamped, not wrapped.
        JSONObject prev = getJson(step, token, "type", "Shoes", "id", first.toString(), "operateType", "PREV");
        assertThat(prev.getJSONObject("data").getLong("id")).isEqualTo(first);
        JSONObject next = getJson(step, token, "type", "Shoes", "id", first.toString(), "operateType", "NEXT");
        // Stepping NEXT from the first id lands on first + 1, a url under accessories/shoes.
        assertThat(next.getJSONObject("data").getLong("id")).isEqualTo(first + 1);
        assertThat(next.getJSONObject("data").getString("url")).startsWith(SYS_DIR + "accessories/shoes/");
        assertThat(getJson(step, token, "type", "Shoes", "id", last.toString(), "operateType", "NEXT")
                .getJSONObject("data").getLong("id")).isEqualTo(last);
        // Both error messages end with a space, and the assertions match them exactly.
        assertThat(getJson(step, token, "type", "Hat", "id", first.toString(), "operateType", "NEXT").getString("msg"))
                .isEqualTo("unknown type! ");
        assertThat(getJson(step, token, "type", "Shoes", "id", first.toString(), "operateType", "JUMP").getString("msg"))
                .isEqualTo("unknown operateType! ");
        // One past the last id is outside the range and is refused, not clamped.
        assertThat(getJson(step, token, "type", "Shoes", "id", String.valueOf(last + 1), "operateType", "NEXT")
                .getString("msg")).isEqualTo("The id value is out of range!");

        // the Python service reads the clothes system files only
        JSONArray sysFiles = getJson("/api/python/getSysFileByLevel2Type", null).getJSONArray("data");
        // Only clothes types are returned; shoes and other accessories are filtered out.
        assertThat(sysFiles.stream().map(f -> ((JSONObject) f).getString("level2Type")).distinct())
                .containsExactlyInAnyOrder("Blouse", "Dress", "Outwear", "Skirt", "Trousers");

        // a wrong validate value leaves the files as they are
        int count = jdbc.queryForObject("select count(*) from t_sys_file", Integer.class);
        // The extra shoe file is removed first so that a leftover from an earlier run cannot
        // change the count.
        new File(SYS_DIR + "accessories/shoes/test-extra.png").delete();
        writeSysFile("accessories/shoes", "test-extra.png", 0x445566);
        // A wrong validate value makes the init call do nothing, so the count stays the same.
        call(post("/api/element/initDefaultSysFile").param("validate", "guess"), null);
        assertThat(jdbc.queryForObject("select count(*) from t_sys_file", Integer.class)).isEqualTo(count);
        new File(SYS_DIR + "accessories/shoes/test-extra.png").delete();

        // a type with no files is out of range
        for (File earring : new File(SYS_DIR + "accessories/earring").listFiles()) {
            // Emptying the earring folder and then re-initialising leaves Earring with no ids at
            // all.
            earring.delete();
        }
        call(post("/api/element/initDefaultSysFile").param("validate", "<INIT_VALIDATE_TOKEN>"), null);
        // With no Earring files, even id 1 is out of range.
        assertThat(getJson(step, token, "type", "Earring", "id", "1", "operateType", "NEXT").getString("msg"))
                .isEqualTo("The id value is out of range!");
        // Loads the system files again so the deletions above do not leave the table reduced for
        // other tests.
        loadSysFiles();
    }

    @Test
    void libraryUploadPageAndTopBottom() throws Exception {
        JSONObject outwear = uploadLibrary("Sketchboard", "Outwear", 0x010101).getJSONObject("data");
        assertThat(new File(outwear.getString("url"))).exists();
        uploadLibrary("Sketchboard", "Skirt", 0x020202);
        JSONObject model = uploadLibrary("Models", null, 0x030303).getJSONObject("data");
        // The stored high and width come from the 20x10 picture: high 10, width 20.
        assertThat(jdbc.queryForMap("select high, width from t_library where id = ?", model.getLong("id")))
                .containsEntry("high", 10).containsEntry("width", 20);

        // A page size of 1 over two Sketchboard uploads gives total 2 and a single record.
        JSONObject page = postJson("/api/library/queryLibraryPage", token, map("page", 1, "size", 1, "level1Type", "Sketchboard"))
                .getJSONObject("data");
        assertThat(page.getLong("total")).isEqualTo(2);
        assertThat(page.getJSONArray("records")).hasSize(1);
        // Bottom matches the Skirt but not the Outwear, and the Models upload is not counted.
        JSONObject bottoms = postJson("/api/library/queryLibraryTopAndBottomPage", token, map("page", 1, "size", 10, "type", "Bottom"))
                .getJSONObject("data");
        assertThat(bottoms.getJSONArray("records")).hasSize(1);
        assertThat(bottoms.getJSONArray("records").getJSONObject(0).getString("level2Type")).isEqualTo("Skirt");

        // A Sketchboard upload needs a level2Type, and Hatboard is not a known level1Type.
        assertThat(uploadLibrary("Sketchboard", null, 0x040404).getString("msg")).isEqualTo("level2Type cannot be empty!");
        assertThat(uploadLibrary("Hatboard", null, 0x050505).getString("msg")).isEqualTo("unknown parameter level1Type!");
        // Only Top and Bottom are accepted; the error message includes the type that was rejected.
        assertThat(postJson("/api/library/queryLibraryTopAndBottomPage", token, map("page", 1, "size", 10, "type", "Middle"))
                .getString("msg")).isEqualTo("unknown type Middle");
    }

    @Test
    void libraryRenameAndDelete() throws Exception {
        Long first = uploadLibrary("Moodboard", null, 0x060606).getJSONObject("data").getLong("id");
        JSONObject second = uploadLibrary("Printboard", null, 0x070707).getJSONObject("data");
        // One call renames both pictures, so both rows read spring.
        postJson("/api/library/batchUpdateLibraryName", token, map("libraryIds", Arrays.asList(first, second.getLong("id")),
                "libraryName", "spring", "timeZone", "Asia/Tokyo"));
        assertThat(jdbc.queryForList("select name from t_library where account_id = ?", String.class, userId))
                .containsExactly("spring", "spring");

        String other = newLoggedInUser().getString("token");
        // Another user's delete is refused, and a row that does not exist is refused the same way.
        assertThat(postJson("/api/library/batchDeleteLibrary", other, map("libraryIds", Collections.singletonList(first)))
                .getString("msg")).isEqualTo("librarys does not exist!");
        postJson("/api/library/batchDeleteLibrary", token, map("libraryIds", Collections.singletonList(second.getLong("id"))));
        assertThat(jdbc.queryForList("select id from t_library where account_id = ?", Long.class, userId)).containsExactly(first);
        // Deleting a library row also deletes its file.
        assertThat(new File(second.getString("url"))).doesNotExist();
        assertThat(postJson("/api/library/batchDeleteLibrary", token, map("libraryIds", Collections.singletonList(-1)))
                .getString("msg")).isEqualTo("librarys does not exist!");
    }

    @Test
    void templatePointSavedThenEdited() throws Exception {
        Long libraryId = uploadLibrary("Models", null, 0x080808).getJSONObject("data").getLong("id");
        JSONObject point = map("libraryId", libraryId, "timeZone", "Asia/Tokyo");
        for (String name : new String[]{"shoulderLeft", "shoulderRight", "waistbandLeft", "waistbandRight", "handLeft", "handRight"}) {
            point.put(name, Arrays.asList(0.25, 0.5));
        }
        // A point with no templateId creates a template; sending its id back edits the same row.
        Long templateId = postJson("/api/library/saveOrEditTemplatePoint", token, point).getJSONObject("data").getLong("templateId");
        point.put("templateId", templateId);
        point.put("handLeft", Arrays.asList(0.1, 0.9));
        assertThat(postJson("/api/library/saveOrEditTemplatePoint", token, point).getJSONObject("data").getLong("templateId"))
                .isEqualTo(templateId);
        // The edited point is stored as JSON text, [0.1,0.9].
        assertThat(jdbc.queryForObject("select hand_left from t_library_model_point where id = ?", String.class, templateId))
                .isEqualTo("[0.1,0.9]");
        JSONObject models = postJson("/api/library/queryLibraryPage", token, map("page", 1, "size", 10, "level1Type", "Models"))
                .getJSONObject("data").getJSONArray("records").getJSONObject(0);
        // Model records in the library page carry the template saved for them.
        assertThat(models.getJSONObject("libraryModelPoint").getLong("templateId")).isEqualTo(templateId);

        point.put("libraryId", -1);
        // An unknown libraryId is refused even when templateId is set.
        assertThat(postJson("/api/library/saveOrEditTemplatePoint", token, point).getString("msg")).isEqualTo("library does not exist!");
    }

    @Test
    void pythonServiceReadsUserLibrarySketches() throws Exception {
        JSONObject dress = uploadLibrary("Sketchboard", "Dress", 0x090909).getJSONObject("data");
        uploadLibrary("Moodboard", null, 0x0a0a0a);
        // Called with no token; only Sketchboard pictures come back, grouped under the lower-case
        // level2Type, so the Moodboard upload is left out.
        JSONObject library = getJson("/api/python/getLibraryByUserId", null, "userId", userId.toString()).getJSONObject("data");
        assertThat(library.keySet()).containsExactly("dress");
        assertThat(library.getJSONArray("dress")).containsExactly(dress.getString("url"));
    }

    @Test
    void elementUploadAndDelete() throws Exception {
        JSONObject element = upload("/api/element/upload", token, png(8, 8, 0x0b0b0b), "level1Type", "Moodboard")
                .getJSONObject("data");
        // An element uploaded this way has designType Collection.
        assertThat(element.getString("designType")).isEqualTo("Collection");
        assertThat(new File(element.getString("url"))).exists();
        assertThat(upload("/api/element/upload", token, png(8, 8, 0x0c0c0c), "level1Type", "Hatboard").getString("msg"))
                .isEqualTo("unknown parameter level1Type!");

        assertThat(code(postJson("/api/element/delete", token, map("id", element.getLong("id"))))).isEqualTo(200);
        assertThat(new File(element.getString("url"))).doesNotExist();
        // A second delete finds no row and answers file does not exist.
        assertThat(postJson("/api/element/delete", token, map("id", element.getLong("id"))).getString("msg"))
                .isEqualTo("file does not exist!");

        // a url stored under the linux domain is deleted from the local folder
        String domain = fileProperties.getLinuxDomain();
        // While the linux domain is set, stored urls begin with it; swapping the prefix for the
        // sys path gives the local file that delete must remove.
        fileProperties.setLinuxDomain("/srv/aida-domain/");
        try {
            JSONObject moved = upload("/api/element/upload", token, png(8, 8, 0x0f0f0f), "level1Type", "Moodboard").getJSONObject("data");
            File local = new File(moved.getString("url").replace("/srv/aida-domain/", fileProperties.getSys().getPath()));
            assertThat(local).exists();
            assertThat(code(postJson("/api/element/delete", token, map("id", moved.getLong("id"))))).isEqualTo(200);
            assertThat(local).doesNotExist();
        } finally {
            // The bean is shared by the whole application context, so the old domain is put back
            // even when an assertion fails.
            fileProperties.setLinuxDomain(domain);
        }
    }

    @Test
    void savePrintCopiesIntoLibraryOnce() throws Exception {
        Long printId = upload("/api/element/upload", token, png(8, 8, 0x0d0d0d), "level1Type", "Printboard")
                .getJSONObject("data").getLong("id");
        JSONObject save = map("printId", Collections.singletonList(printId.toString()), "timeZone", "Asia/Tokyo");
        // Saving the same print twice still succeeds, but leaves only one library row.
        assertThat(postJson("/api/element/savePrint", token, save).getBoolean("data")).isTrue();
        assertThat(postJson("/api/element/savePrint", token, save).getBoolean("data")).isTrue();
        assertThat(jdbc.queryForList("select level1_type from t_library where account_id = ?", String.class, userId))
                .containsExactly("Printboard");
        // A print id that does not exist is refused.
        assertThat(postJson("/api/element/savePrint", token, map("printId", Collections.singletonList("-1"), "timeZone", "Asia/Tokyo"))
                .getString("msg")).isEqualTo("print file does not exist!");
    }

    @Test
    void pantoneByTcxHsvAndBatch() throws Exception {
        // Removing indexes 901 and 902 first lets the test rerun without clashing on those rows.
        jdbc.update("delete from pantone where pantone_index in (901, 902)");
        jdbc.update("insert into pantone (pantone_index, name, tcx, r, g, b, h, s, v) values "
                + "(901, 'Test Red', '90-0001', 200, 10, 10, 0, 95, 78), (902, 'Test Blue', '90-0002', 10, 10, 200, 240, 95, 78)");
        jdbc.update("delete from color_lookup_table where color_index in (901, 902)");
        // The first two lookup keys, hsv(0, 95, 78) = 9673 and hsv(1, 95, 78) = 19874, both point
        // to 901; hsv(240, 95, 78) = 2457913 points to 902.
        jdbc.update("insert into color_lookup_table (color_value, color_index) values (?, 901), (?, 901), (?, 902)",
                hsv(0, 95, 78), hsv(1, 95, 78), hsv(240, 95, 78));

        assertThat(getJson("/api/element/getRgbByTcx", token, "tcx", "90-0002").getJSONObject("data").getString("name"))
                .isEqualTo("Test Blue");
        // The look-up goes from the HSV key to a pantone row, so (0, 95, 78) yields id 901 with r
        // 200.
        JSONObject red = getJson("/api/element/getRgbByHsv", token, "h", "0", "s", "95", "v", "78").getJSONObject("data");
        assertThat(red.getIntValue("id")).isEqualTo(901);
        assertThat(red.getIntValue("r")).isEqualTo(200);
        // An HSV with no lookup row still returns data, but with a null name.
        assertThat(getJson("/api/element/getRgbByHsv", token, "h", "1", "s", "1", "v", "1").getJSONObject("data").getString("name")).isNull();

        // The batch keeps request order and marks the unmatched entry None; (1, 95, 78) resolves
        // to Test Red but keeps its own h of 1.
        List<JSONObject> batch = Arrays.asList(map("h", 240, "s", 95, "v", 78), map("h", 1, "s", 1, "v", 1), map("h", 0, "s", 95, "v", 78), map("h", 1, "s", 95, "v", 78));
        JSONArray pantones = postJson("/api/element/getRgbByHsvBatch", token, batch).getJSONArray("data");
        assertThat(pantones.stream().map(p -> ((JSONObject) p).getString("name"))).containsExactly("Test Blue", "None", "Test Red", "Test Red");
        assertThat(pantones.getJSONObject(3).getIntValue("h")).isEqualTo(1);
        // A batch whose only entry is unmatched returns an empty array, and so does an empty
        // batch.
        assertThat(postJson("/api/element/getRgbByHsvBatch", token, batch.subList(1, 2)).getJSONArray("data")).isEmpty();
        assertThat(postJson("/api/element/getRgbByHsvBatch", token, Collections.emptyList()).getJSONArray("data")).isEmpty();

        assertThat(getJson("/api/element/getRgbByTcx", token, "tcx", "00-0000").getString("msg")).isEqualTo("Pantone value does not exist !");
        // Sixteen entries, one more than the limit of 15, are refused.
        assertThat(postJson("/api/element/getRgbByHsvBatch", token, Collections.nCopies(16, map("h", 0, "s", 95, "v", 78)))
                .getString("msg")).isEqualTo("hsv value cannot exceed the maximum of 15");
    }

    /**
     * Packs h, s and v in base 101, so s and v from 0 to 100 never overlap: hsv(1, 1, 1) = 10201 +
     * 101 + 1 = 10303.
     */
    private static int hsv(int h, int s, int v) {
        return h * 101 * 101 + s * 101 + v;
    }

    @Test
    void refreshHistoryDataRelatesEveryElement() throws Exception {
        upload("/api/element/upload", token, png(8, 8, 0x0e0e0e), "level1Type", "Moodboard");
        // All relation rows are cleared, so the count afterwards comes only from the refresh.
        jdbc.update("delete from t_collection_element_relation");
        call(post("/api/element/refreshHistoryData"), token);
        // The refresh rebuilds the relations until their count equals the count of element rows.
        assertThat(jdbc.queryForObject("select count(*) from t_collection_element_relation", Integer.class))
                .isEqualTo(jdbc.queryForObject("select count(*) from t_collection_element", Integer.class));
    }
}
