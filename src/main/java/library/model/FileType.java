package library.model;

/**
 * Reordering or renaming changes any stored ordinal() or name() values.
 */
public enum FileType {
    projects,// 工程
    home,    // 首页
    workspace, // 工作间
    paperFile, // 图纸
    picture,//只存在于云端的图片
    widget //公式
}
