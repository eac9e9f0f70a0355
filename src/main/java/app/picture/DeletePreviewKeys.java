package app.picture;

/**
 * @describe：删除预览的key
 */

public class DeletePreviewKeys {

    /**
     * 删除预览图片
     */
    public final static String DELETE_PREVIEW_POSITION_KEY = "com.luck.picture.lib.action.delete_preview_position";
}
