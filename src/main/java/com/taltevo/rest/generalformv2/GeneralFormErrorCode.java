/*
 * Defines the numeric error codes that general form operations report, grouped under one SCOPE
 * string so that a code is read together with its scope. Codes 10001 to 10014 cover form, print
 * template, search, sync, export, flow and document update failures, and codes 20001 and 20002
 * cover import.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.android.app.StringFog;

public interface GeneralFormErrorCode {
    /**
     * SCOPE is not a compile-time constant, because StringFog.decrypt computes it when the
     * interface is first initialized. The int codes below are compile-time constants that
     * compilers inline into callers, so changing one means recompiling those callers.
     */
    String SCOPE = StringFog.decrypt("HRABKRsPNjMAPgQ4aA==");

    /**
     * <p>参数错误</p>
     */
    int ERROR_FORM_INVALID_PARAMETER = 10001;

    /**
     * <p>表单不存在</p>
     */
    int ERROR_FORM_NOT_EXISTS = 10002;

    /**
     * <p>表单名称已经存在</p>
     */
    int ERROR_FORM_NAME_EXISTS = 10003;

    /**
     * <p>打印模板不存在</p>
     */
    int ERROR_FORM_PRINT_TEMPLATE_NOT_FOUND = 10004;

    /**
     * <p>打印模板已经存在</p>
     */
    int ERROR_FORM_PRINT_TEMPLATE_IS_EXISTS = 10005;

    /**
     * <p>表单筛选失败</p>
     */
    int ERROR_FORM_SEARCH_FROMVALUES_FAILED = 10006;

    /**
     * <p>同步失败</p>
     */
    int ERROR_FORM_SYNC_TO_ES = 10007;

    /**
     * <p>版本减一</p>
     */
    int ERROR_FORM_NOT_NEWEST = 10008;

    /**
     * <p>导出失败</p>
     */
    int ERROR_EXPORT_VALUE = 10009;

    /**
     * <p>导出表单失败</p>
     */
    int ERROR_EXPORT_FORM = 10010;

    /**
     * <p>获取模板文件失败</p>
     */
    int ERROR_GET_TEMPLATE_FILE = 10011;

    /**
     * <p>流程内容处理失败</p>
     */
    int ERROR_PROCESS_FLOW_CONTENT = 10012;

    /**
     * <p>流程数据保留失败</p>
     */
    int ERROR_FLOW_DUMP_IS_NULL = 10013;

    /**
     * <p>更新单据失败</p>
     */
    int ERROR_UPDATE_DOC = 10014;

    /**
     * <p>导入文件结构输入不正确</p>
     */
    int ERROR_IMPORT_STRUCTURE = 20001;

    /**
     * <p>导入数据为空</p>
     */
    int ERROR_IMPORT_NULL = 20002;
}
