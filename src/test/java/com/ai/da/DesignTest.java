/*
 * Drives the design, element, history, model-preview and Python-facing endpoints end to end
 * through MockMvc, with the Python service started before every test. Each test logs in a fresh
 * user and uploads small generated PNGs as elements. It then posts design requests put together by
 * designRequest and checks three things: the JSON replies, the files those replies point to on
 * disk, and the rows left behind, read through jdbc. The system files are loaded once for the
 * class, while the token and the picture colour belong to each test instance. setUp must run
 * before any helper, because every upload needs the token.
 */
package com.ai.da;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;

/**
 * Everything that goes through the Python service, with the stand-in from stubs/ answering.
 */
class DesignTest extends ApiTestSupport {

    /**
     * Static, so the flag outlives each per-test instance and the system files are loaded only on
     * the first setUp in this JVM rather than before every test.
     */
    private static boolean sysFilesLoaded;
    private String token;
    /**
     * Colour of the next generated picture, taken and then incremented on each upload, so no two
     * uploads in a test carry the same pixels: 0x200000, then 0x200001, and so on.
     */
    private int rgb = 0x200000;

    @BeforeEach
    void setUp() throws Exception {
        // The Python service has to be running before the first call, because the design, print
        // and chat endpoints go through it.
        startPython();
        if (!sysFilesLoaded) {
            loadSysFiles();
            sysFilesLoaded = true;
        }
        // A new user per test keeps ownership checks, like counts and history pages free of rows
        // left by other tests.
        token = newLoggedInUser().getString("token");
    }

    /**
     * Uploads an 8x8 picture of the given level1Type as a collection element and returns the new
     * id from data.id; each call uses up one rgb value.
     */
    private Long element(String level1Type) throws Exception {
        return upload("/api/element/upload", token, png(8, 8, rgb++), "level1Type", level1Type).getJSONObject("data").getLong("id");
    }

    /**
     * A sketch board entry whose id refers to an uploaded element (designType Collection); pin 1
     * pins the sketch to the first outfits and 0 leaves it free.
     */
    private static JSONObject sketch(Long id, int pin, String level2Type) {
        return map("sketchBoardId", id, "isPin", pin, "level2Type", level2Type, "designType", "Collection");
    }

    /**
     * Builds a full design request: one freshly uploaded mood board, one freshly uploaded print
     * board, the given sketches, and colors colour boards numbered from 1. With colors = 2 the
     * boards get tcx 11-0000 and 11-0001 and rgbValue #000010 and #000011.
     */
    private JSONObject designRequest(String singleOverall, String switchCategory, List<JSONObject> sketches, int colors) throws Exception {
        List<JSONObject> colorBoards = new ArrayList<>();
        for (int i = 0; i < colors; i++) {
            colorBoards.add(map("id", i + 1, "name", "colour" + i, "tcx", "11-000" + i, "rgbValue", "#0000" + (10 + i)));
        }
        // systemScale 0.25 is the share of outfits filled from system clothes; the collection test
        // relies on it giving the last two of eight.
        return map("moodBoards", Collections.singletonList(map("id", element("Moodboard"), "designType", "Collection")),
                "printBoards", Collections.singletonList(map("id", element("Printboard"), "designType", "Collection", "isPin", 0)),
                "colorBoards", colorBoards, "sketchBoards", sketches, "systemScale", 0.25,
                "singleOverall", singleOverall, "switchCategory", switchCategory, "timeZone", "Asia/Tokyo");
    }

    /**
     * A standard collection of three sketches (a pinned Dress, then a Skirt and a Blouse), so one
     * call uploads five elements in all, counting the mood and print boards.
     */
    private JSONObject design(String singleOverall, String switchCategory, int colors) throws Exception {
        List<JSONObject> sketches = Arrays.asList(sketch(element("Sketchboard"), 1, "Dress"),
                sketch(element("Sketchboard"), 0, "Skirt"), sketch(element("Sketchboard"), 0, "Blouse"));
        return postJson("/api/design/designCollection", token, designRequest(singleOverall, switchCategory, sketches, colors));
    }

    /**
     * Returns the type of every detail row stored for one design item, in whatever order the
     * database gives; callers only use contains checks.
     */
    private List<String> detailTypes(Long designItemId) {
        return jdbc.queryForList("select type from t_design_item_detail where design_item_id = ?", String.class, designItemId);
    }

    /**
     * Called with no token. generatePrint is accepted and its returned path exists, while any
     * other operateType such as paint is refused by message.
     */
    @Test
    void pythonSavesPictureOfKnownOperateTypeOnly() throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", "print.png", "image/png", png(8, 8, 0x111111));
        JSONObject saved = call(multipart("/api/python/saveGeneratePicture").file(file).param("operateType", "generatePrint"), null);
        assertThat(new File(saved.getString("data"))).exists();
        assertThat(call(multipart("/api/python/saveGeneratePicture").file(file).param("operateType", "paint"), null).getString("msg"))
                .isEqualTo("unknown parameter operateType!");
    }

    /**
     * Generates a print from two of the user's own pictures; the result is a Printboard element
     * with a file on disk, and ids that cannot exist are refused.
     */
    @Test
    void generatePrintFromTwoPictures() throws Exception {
        JSONObject print = postJson("/api/element/generatePrint", token,
                map("select1Id", element("Printboard"), "select2Id", element("Moodboard"), "timeZone", "Asia/Tokyo")).getJSONObject("data");
        assertThat(print.getString("level1Type")).isEqualTo("Printboard");
        assertThat(new File(print.getString("url"))).exists();
        assertThat(postJson("/api/element/generatePrint", token, map("select1Id", -1, "select2Id", -2, "timeZone", "Asia/Tokyo"))
                .getString("msg")).isEqualTo("select1 file does not exist!");

        // another user's library picture whose id is also this user's element id is taken from the library
        String other = newLoggedInUser().getString("token");
        // The element belongs to the first user and the library picture to the second, so both
        // tables end up holding one id that each user owns in a different table.
        Long elementId = element("Moodboard");
        Long libraryId = upload("/api/library/upload", other, png(8, 8, rgb++), "level1Type", "Printboard").getJSONObject("data").getLong("id");
        // Max of both id sets plus 100000 gives an id that clashes with no existing row in either
        // table, so the two updates below cannot collide with real data.
        Long id = jdbc.queryForObject("select max(id) + 100000 from (select id from t_library union select id from t_collection_element) ids", Long.class);
        jdbc.update("update t_collection_element set id = ? where id = ?", id, elementId);
        jdbc.update("update t_library set id = ? where id = ?", id, libraryId);
        // The second user asks with the shared id; comparing md5 values below shows the picture
        // came from that user's library row and not from the other user's element.
        Long printId = postJson("/api/element/generatePrint", other, map("select1Id", id, "select2Id", id, "timeZone", "Asia/Tokyo"))
                .getJSONObject("data").getLong("id");
        assertThat(jdbc.queryForObject("select md5 from t_collection_element where id = ?", String.class, printId))
                .isEqualTo(jdbc.queryForObject("select md5 from t_library where id = ?", String.class, id));
    }

    @Test
    void designCollectionOfEightOutfitsAndItsProgress() throws Exception {
        // Overall mode with two colour boards; the endpoint answers with eight outfits whatever
        // the number of sketches.
        JSONObject design = design("overall", null, 2).getJSONObject("data");
        JSONArray items = design.getJSONArray("designCollectionItems");
        assertThat(items).hasSize(8);
        for (Object item : items) {
            JSONObject designItem = (JSONObject) item;
            assertThat(new File(designItem.getString("designItemUrl"))).exists();
            List<String> types = detailTypes(designItem.getLong("designItemId"));
            // Every outfit carries the fixed accessories and the body, whatever clothes it holds.
            assertThat(types).contains("Hairstyle", "Shoes", "Earring", "Body");
            // a dress stands alone, any other top gets a bottom
            assertThat(types.contains("Dress") ? !types.contains("Skirt") && !types.contains("Trousers")
                    : types.contains("Skirt") || types.contains("Trousers")).isTrue();
        }
        // the pinned dress is in the first outfit; systemScale 0.25 gives the last two outfits system tops and bottoms
        assertThat(detailTypes(items.getJSONObject(0).getLong("designItemId"))).contains("Dress");
        // 8 × 0.25 = 2, so outfits 6 and 7 use system clothes under SYS_DIR and outfits 0 to 5 use
        // the user's own sketches.
        for (int i = 0; i < 8; i++) {
            List<String> clothes = jdbc.queryForList("select path from t_design_item_detail where design_item_id = ? and type in "
                    + "('Outwear', 'Dress', 'Blouse', 'Skirt', 'Trousers')", String.class, items.getJSONObject(i).getLong("designItemId"));
            for (String path : clothes) {
                assertThat(path.startsWith(SYS_DIR)).isEqualTo(i >= 6);
            }
        }
        // The first progress read after a finished design returns 1 and the very next one returns
        // 0, so these two calls must stay in this order.
        assertThat(postJson("/api/design/countDesignProcess", token, map()).getBigDecimal("data")).isEqualByComparingTo("1");
        assertThat(postJson("/api/design/countDesignProcess", token, map()).getBigDecimal("data")).isEqualByComparingTo("0");
        // Listing the design again by its id returns the same eight items.
        assertThat(getJson("/api/design/designItemList", token, "designId", design.getString("designId"))
                .getJSONObject("data").getJSONArray("designCollectionItems")).hasSize(8);
    }

    @Test
    void singleModeDesignsOnlyTheChosenCategory() throws Exception {
        // Single mode with Blouse as the chosen category: each outfit holds a blouse plus the
        // fixed parts.
        JSONArray items = design("single", "Blouse", 1).getJSONObject("data").getJSONArray("designCollectionItems");
        assertThat(items).hasSize(8);
        for (Object item : items) {
            List<String> types = detailTypes(((JSONObject) item).getLong("designItemId"));
            // Once the four fixed types are filtered out, exactly one Blouse row may remain, so no
            // other clothes and no second blouse are allowed.
            assertThat(types.stream().filter(t -> !Arrays.asList("Hairstyle", "Shoes", "Earring", "Body").contains(t)))
                    .containsExactly("Blouse");
        }
        // Only clothes categories are valid for switchCategory, so Hat is refused.
        assertThat(design("single", "Hat", 1).getString("msg")).isEqualTo("unknown parameter switchCategory!");
    }

    @Test
    void designRefusesMoreThanEightPinnedTops() throws Exception {
        List<JSONObject> sketches = new ArrayList<>();
        // Nine pinned tops, one more than the eight outfits a design produces.
        for (int i = 0; i < 9; i++) {
            sketches.add(sketch(element("Sketchboard"), 1, "Outwear"));
        }
        assertThat(postJson("/api/design/designCollection", token, designRequest("overall", null, sketches, 1)).getString("msg"))
                .isEqualTo("The number of PIN sketch cannot be greater than 8!");

        // a library picture repeated on the sketch or the print boards
        Long dress = upload("/api/library/upload", token, png(8, 8, rgb++), "level1Type", "Sketchboard", "level2Type", "Dress")
                .getJSONObject("data").getLong("id");
        Long print = upload("/api/library/upload", token, png(8, 8, rgb++), "level1Type", "Printboard").getJSONObject("data").getLong("id");
        // The same library sketch is listed twice, and the print board below also repeats one id;
        // the design still succeeds with eight outfits.
        JSONObject request = designRequest("overall", null, Arrays.asList(map("sketchBoardId", dress, "isPin", 1, "level2Type", "Dress",
                "designType", "Library"), map("sketchBoardId", dress, "isPin", 1, "level2Type", "Dress", "designType", "Library")), 1);
        request.put("printBoards", Arrays.asList(map("id", print, "designType", "Library"), map("id", print, "designType", "Library")));
        assertThat(postJson("/api/design/designCollection", token, request).getJSONObject("data").getJSONArray("designCollectionItems"))
                .hasSize(8);
    }

    @Test
    void reDesignCollectionReplacesTheDesign() throws Exception {
        Long elementId = element("Sketchboard");
        JSONObject request = designRequest("overall", null, Collections.singletonList(sketch(elementId, 1, "Outwear")), 1);
        // The first design creates the collection, whose id is then put in the request so
        // reDesignCollection knows what to replace.
        JSONObject first = postJson("/api/design/designCollection", token, request).getJSONObject("data");
        request.put("collectionId", first.getLong("collectionId"));
        // The same element sketch is sent again, now as a pinned Dress, so the new first outfit
        // can be told apart from the old one.
        request.put("sketchBoards", Collections.singletonList(sketch(elementId, 1, "Dress")));
        JSONObject again = postJson("/api/design/reDesignCollection", token, request).getJSONObject("data");
        assertThat(again.getLong("collectionId")).isEqualTo(first.getLong("collectionId"));
        assertThat(again.getLong("designId")).isNotEqualTo(first.getLong("designId"));
        assertThat(again.getJSONArray("designCollectionItems")).hasSize(8);
        assertThat(detailTypes(again.getJSONArray("designCollectionItems").getJSONObject(0).getLong("designItemId"))).contains("Dress");
        // The replaced design stays in the table but is detached, with collection_id set to 0.
        assertThat(jdbc.queryForObject("select collection_id from t_design where id = ?", Long.class, first.getLong("designId"))).isZero();

        // An id of -1 matches no collection, so the redesign is refused.
        request.put("collectionId", -1);
        assertThat(postJson("/api/design/reDesignCollection", token, request).getString("msg")).isEqualTo("Collection does not exist!");
    }

    @Test
    void likeIntoNewGroupThenIntoItAndDislike() throws Exception {
        JSONObject design = design("overall", null, 1).getJSONObject("data");
        JSONArray items = design.getJSONArray("designCollectionItems");
        // A like with no userGroupId creates a new group, and its id is sent with the second like
        // so both items land in the same group.
        JSONObject first = postJson("/api/design/like", token,
                map("designItemId", items.getJSONObject(0).getLong("designItemId"), "timeZone", "Asia/Tokyo")).getJSONObject("data");
        JSONObject second = postJson("/api/design/like", token, map("designItemId", items.getJSONObject(1).getLong("designItemId"),
                "userGroupId", first.getLong("userGroupId"), "timeZone", "Asia/Tokyo")).getJSONObject("data");
        assertThat(second.getLong("userGroupId")).isEqualTo(first.getLong("userGroupId"));
        // Liked items leave the design's item list, so two likes take it from eight items down to
        // six.
        assertThat(getJson("/api/design/designItemList", token, "designId", design.getString("designId"))
                .getJSONObject("data").getJSONArray("designCollectionItems")).hasSize(6);

        String other = newLoggedInUser().getString("token");
        // A different user cannot dislike inside this user's design.
        assertThat(postJson("/api/design/dislike", other, map("groupDetailId", second.getLong("groupDetailId"),
                "designId", design.getLong("designId"), "timeZone", "Asia/Tokyo")).getString("msg")).isEqualTo("design does not exist!");
        // The owner's dislike removes the second like, leaving a single row in the group.
        assertThat(postJson("/api/design/dislike", token, map("groupDetailId", second.getLong("groupDetailId"),
                "designId", design.getLong("designId"), "timeZone", "Asia/Tokyo")).getBoolean("data")).isTrue();
        assertThat(jdbc.queryForObject("select count(*) from t_user_like where user_like_group_id = ?", Integer.class,
                first.getLong("userGroupId"))).isEqualTo(1);
        // An item id of -1 is refused before any group is touched.
        assertThat(postJson("/api/design/like", token, map("designItemId", -1, "timeZone", "Asia/Tokyo")).getString("msg"))
                .isEqualTo("designItem does not exist!");
    }

    @Test
    void likeRefusedWhenGroupWouldPassFifteenElementsOfAType() throws Exception {
        List<JSONObject> sketches = new ArrayList<>();
        // Fifteen unpinned dresses make a collection that already holds fifteen Sketchboard
        // elements.
        for (int i = 0; i < 15; i++) {
            sketches.add(sketch(element("Sketchboard"), 0, "Dress"));
        }
        Long full = postJson("/api/design/designCollection", token, designRequest("overall", null, sketches, 1)).getJSONObject("data")
                .getJSONArray("designCollectionItems").getJSONObject(0).getLong("designItemId");
        // The first like creates the group around that full collection; an item from a second
        // design is then refused, since the group would pass fifteen Sketchboard elements.
        Long group = postJson("/api/design/like", token, map("designItemId", full, "timeZone", "Asia/Tokyo")).getJSONObject("data")
                .getLong("userGroupId");
        Long other = design("overall", null, 1).getJSONObject("data").getJSONArray("designCollectionItems").getJSONObject(0).getLong("designItemId");
        assertThat(postJson("/api/design/like", token, map("designItemId", other, "userGroupId", group, "timeZone", "Asia/Tokyo"))
                .getString("msg")).isEqualTo("The size of element typeSketchboardexceeds 15");
    }

    @Test
    void detailHighDesignSingleRedesignAndPrintDots() throws Exception {
        // Item 1, the second outfit, is used here; its detail reports overall mode.
        Long itemId = design("overall", null, 1).getJSONObject("data").getJSONArray("designCollectionItems").getJSONObject(1).getLong("designItemId");
        JSONObject detail = getJson("/api/design/detail/getDetail", token, "designItemId", itemId.toString()).getJSONObject("data");
        assertThat(detail.getString("singleOverall")).isEqualTo("overall");
        // others lists only the three accessories; the body is not among them.
        assertThat(detail.getJSONArray("others").stream().map(o -> ((JSONObject) o).getString("type")))
                .containsExactlyInAnyOrder("Hairstyle", "Shoes", "Earring");
        JSONArray clothes = detail.getJSONArray("clothes");
        assertThat(clothes.getJSONObject(0).getString("level1Type")).isEqualTo("Sketchboard");

        JSONObject high = map("designItemId", itemId, "timeZone", "Asia/Tokyo");
        // Generating the high design returns a file path; another user can neither generate nor
        // delete it, and deleting as the owner removes the file.
        String highUrl = postJson("/api/design/detail/generateHighDesign", token, high).getString("data");
        String other = newLoggedInUser().getString("token");
        assertThat(postJson("/api/design/detail/generateHighDesign", other, high).getString("msg")).isEqualTo("design item does not exist!");
        assertThat(postJson("/api/design/detail/deleteHighDesign", other, high).getString("msg")).isEqualTo("design item does not exist!");
        assertThat(new File(highUrl)).exists();
        assertThat(postJson("/api/design/detail/deleteHighDesign", token, high).getBoolean("data")).isTrue();
        assertThat(new File(highUrl)).doesNotExist();

        // The priority list is the clothes types in the order getDetail returned them, and the
        // same clothes and others go back unchanged.
        List<String> priority = clothes.stream().map(c -> ((JSONObject) c).getString("type")).collect(Collectors.toList());
        JSONObject single = map("designItemId", itemId, "priority", priority, "clothes", clothes, "others", detail.getJSONArray("others"),
                "timeZone", "Asia/Tokyo");
        JSONObject redesigned = postJson("/api/design/detail/designSingle", token, single).getJSONObject("data");
        assertThat(new File(redesigned.getString("designItemUrl"))).exists();
        // designSingle overwrites the item's stored design_url with the new picture, and the item
        // keeps its id.
        assertThat(jdbc.queryForObject("select design_url from t_design_item where id = ?", String.class, itemId))
                .isEqualTo(redesigned.getString("designItemUrl"));
        // printDot takes the same body as designSingle and answers with the path of a file it
        // wrote.
        assertThat(new File(postJson("/api/design/detail/printDot", token, single).getString("data"))).exists();
    }

    @Test
    void singleModeRedesignRefusesAnotherClothesType() throws Exception {
        // The design is in single mode with Dress as the category, so a Skirt in the redesign
        // request is refused.
        Long itemId = design("single", "Dress", 1).getJSONObject("data").getJSONArray("designCollectionItems").getJSONObject(0).getLong("designItemId");
        JSONObject single = map("designItemId", itemId, "priority", Arrays.asList("Skirt", "Dress"), "timeZone", "Asia/Tokyo",
                "clothes", Arrays.asList(map("id", 1, "type", "Dress", "path", "/tmp/none.png"), map("id", 2, "type", "Skirt", "path", "/tmp/none.png")));
        assertThat(postJson("/api/design/detail/designSingle", token, single).getString("msg")).isEqualTo("Wrong clothes type !");
    }

    @Test
    void modelsDotPreview() throws Exception {
        JSONObject models = map("timeZone", "Asia/Tokyo");
        // All six body points are set to the centre of the picture, (0.5, 0.5).
        for (String name : new String[]{"shoulderLeft", "shoulderRight", "waistbandLeft", "waistbandRight", "handLeft", "handRight"}) {
            models.put(name, Arrays.asList(0.5, 0.5));
        }
        // The point data goes as a JSON multipart part named models next to the picture file.
        MockMultipartFile part = new MockMultipartFile("models", "", MediaType.APPLICATION_JSON_VALUE, models.toJSONString().getBytes());
        MockMultipartFile file = new MockMultipartFile("file", "model.png", "image/png", png(40, 80, 0x123456));
        String preview = call(multipart("/api/library/modelsDot").file(file).file(part), token).getString("data");
        assertThat(new File(preview)).exists();
        // With no picture and no libraryId there is nothing to draw on, so the call is refused.
        assertThat(call(multipart("/api/library/modelsDot").file(part), token).getString("msg")).isEqualTo("libraryId cannot be empty!");

        // a saved model previews for its owner only
        models.put("libraryId", upload("/api/library/upload", token, png(40, 80, rgb++), "level1Type", "Models").getJSONObject("data").getLong("id"));
        models.put("templateId", postJson("/api/library/saveOrEditTemplatePoint", token, models).getJSONObject("data").getLong("templateId"));
        part = new MockMultipartFile("models", "", MediaType.APPLICATION_JSON_VALUE, models.toJSONString().getBytes());
        assertThat(new File(call(multipart("/api/library/modelsDot").file(part), token).getString("data"))).exists();
        // The same request from a new user is refused, because the library row belongs to the
        // first user.
        assertThat(call(multipart("/api/library/modelsDot").file(part), newLoggedInUser().getString("token")).getString("msg"))
                .isEqualTo("library does not exist!");
    }

    @Test
    void historyPageDetailRenameChooseAndDelete() throws Exception {
        JSONArray items = design("overall", null, 1).getJSONObject("data").getJSONArray("designCollectionItems");
        // Liking one item creates the single history group this user has.
        Long group = postJson("/api/design/like", token, map("designItemId", items.getJSONObject(0).getLong("designItemId"),
                "timeZone", "Asia/Tokyo")).getJSONObject("data").getLong("userGroupId");
        JSONObject page = postJson("/api/history/queryUserGroup", token, map("page", 1, "size", 10)).getJSONObject("data");
        assertThat(page.getJSONArray("records")).hasSize(1);
        // sketchCount is 1 for the liked outfit.
        assertThat(page.getJSONArray("records").getJSONObject(0).getIntValue("sketchCount")).isEqualTo(1);
        assertThat(getJson("/api/history/getUserGroupDetail", token, "userGroupId", group.toString()).getJSONArray("data")).hasSize(1);

        assertThat(postJson("/api/history/updateUserGroupName", token, map("userGroupId", group, "userGroupName", "Spring",
                "timeZone", "Asia/Tokyo")).getJSONObject("data").getString("name")).isEqualTo("Spring");
        JSONObject chosen = getJson("/api/history/choose", token, "userGroupId", group.toString()).getJSONObject("data");
        // choose rebuilds the original request: three sketches and one colour board whose tcx is
        // 11-0000, as designRequest produced it.
        assertThat(chosen.getJSONObject("collection").getJSONArray("sketchBoards")).hasSize(3);
        assertThat(chosen.getJSONObject("collection").getJSONArray("colorBoards").getJSONObject(0).getString("tcx")).isEqualTo("11-0000");

        // The account id is read from the group row while it still exists, because the insert
        // below needs it.
        Long accountId = jdbc.queryForObject("select account_id from t_user_like_group where id = ?", Long.class, group);
        postJson("/api/history/deleteUserGroup", token, map("userGroupId", group));
        assertThat(postJson("/api/history/queryUserGroup", token, map("page", 1, "size", 10)).getJSONObject("data")
                .getJSONArray("records")).isEmpty();
        // A deleted group can no longer be chosen.
        assertThat(getJson("/api/history/choose", token, "userGroupId", group.toString()).getString("msg")).isEqualTo("History does not exist!");

        // a group with no saved designs yet is listed with no sketches
        jdbc.update("insert into t_user_like_group (account_id, collection_id, name, create_date, update_date) values (?, 0, 'new', now(), now())",
                accountId);
        // The hand-inserted group has collection 0 and no saved designs, and it is still listed,
        // with sketchCount 0.
        assertThat(postJson("/api/history/queryUserGroup", token, map("page", 1, "size", 10)).getJSONObject("data")
                .getJSONArray("records").getJSONObject(0).getIntValue("sketchCount")).isZero();
    }

    @Test
    void chatStreamsTheReplyAndFlushes() throws Exception {
        JSONObject chat = map("user_id", "1", "session_id", "s1", "message", "hello new collection");
        // The reply streams asynchronously, so the request must report asyncStarted before its
        // result is awaited.
        MvcResult started = mvc.perform(post("/api/python/chatStream").contentType(MediaType.APPLICATION_JSON)
                .content(chat.toJSONString())).andExpect(request().asyncStarted()).andReturn();
        // Waits up to ten seconds for the stream to finish before the body is read.
        started.getAsyncResult(10_000);
        // Each word of the message comes back as its own server-sent event, with a trailing space
        // and the blank line that ends an event.
        assertThat(started.getResponse().getContentAsString()).isEqualTo("data:hello \n\ndata:new \n\ndata:collection \n\n");
        // flush needs no token and answers with a JSON text containing "flushed": true.
        assertThat(postJson("/api/python/flush", null, map("user_id", "1", "session_id", "s1")).getString("data")).contains("\"flushed\": true");
    }
}
