/*
 * Describes the settings of a radio or drop-down form field: placeholder, display type, plain and
 * cascading options, a default choice, a filter flag, and option data tied to an option id and a
 * managing organization. It only stores values, built through the no-arg or seven-argument
 * constructor plus setters, and toString renders everything as JSON. Lists are kept by reference,
 * so a list passed to a setter or read from a getter is shared with the caller.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormRadioDTO {

    private String placeholder;             //placeholder

    private Byte displayType;               //展示类型

    private String optionsConfig;           //配置项，查询的时候使用

    private String radioCustomData;         //自定义数据

    @ItemType(String.class)
    private List<String> options;           //下拉选项

    private String defaultOption;           //默认下拉选项

    @ItemType(GeneralFormFieldCascadeOptionDTO.class)
    private List<GeneralFormFieldCascadeOptionDTO> cascadeOptions;        //级联下拉选项

    //是否参与表单筛选
    private Byte filterFlag;

    private String description;

    private Long optionId;

    //存储的是类别 {描述/类别/楼盘表-id}
    @ItemType(GeneralFormFieldOptionDTO.class)
    private List<GeneralFormFieldOptionDTO> newOptions;

    //管理公司id
    private Long manageOrganizationId;

    /**
     * Leaves every field null, including all lists.
     */
    public GeneralFormRadioDTO(){

    }

    /**
     * Serializes the whole object with StringHelper.toJsonString, nested option lists included.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Sets seven of the thirteen fields, while cascadeOptions, description, optionId, newOptions,
     * manageOrganizationId and optionsConfig2 stay null. The options field holds the given list
     * itself, not a copy.
     */
    public GeneralFormRadioDTO(String placeholder, Byte displayType, String optionsConfig, String radioCustomData, List<String> options, String defaultOption, Byte filterFlag) {
        this.placeholder=placeholder ;
        this.displayType = displayType;
        this.optionsConfig = optionsConfig;
        this.radioCustomData =radioCustomData ;
        this.options = options;
        this.defaultOption = defaultOption;
        this.filterFlag = filterFlag;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public Byte getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Byte displayType) {
        this.displayType = displayType;
    }

    public String getOptionsConfig() {
        return optionsConfig;
    }

    public void setOptionsConfig(String optionsConfig) {
        this.optionsConfig = optionsConfig;
    }

    /**
     * Reads optionsConfig2, which is declared at the end of the class; field order does not matter
     * to methods, and its value is independent of optionsConfig.
     */
    public String getOptionsConfig2() {
        return optionsConfig2;
    }

    public void setOptionsConfig2(String optionsConfig2) {
        this.optionsConfig2 = optionsConfig2;
    }

    public String getRadioCustomData() {
        return radioCustomData;
    }

    public void setRadioCustomData(String radioCustomData) {
        this.radioCustomData = radioCustomData;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getDefaultOption() {
        return defaultOption;
    }

    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    public List<GeneralFormFieldCascadeOptionDTO> getCascadeOptions() {
        return cascadeOptions;
    }

    public void setCascadeOptions(List<GeneralFormFieldCascadeOptionDTO> cascadeOptions) {
        this.cascadeOptions = cascadeOptions;
    }

    public Byte getFilterFlag() {
        return filterFlag;
    }

    public void setFilterFlag(Byte filterFlag) {
        this.filterFlag = filterFlag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    /**
     * newOptions is a separate list from options and cascadeOptions, and setting one does not
     * update the others.
     */
    public List<GeneralFormFieldOptionDTO> getNewOptions() {
        return newOptions;
    }

    public void setNewOptions(List<GeneralFormFieldOptionDTO> newOptions) {
        this.newOptions = newOptions;
    }

    public Long getManageOrganizationId() {
        return manageOrganizationId;
    }

    public void setManageOrganizationId(Long manageOrganizationId) {
        this.manageOrganizationId = manageOrganizationId;
    }

    /**
     * Set only through setOptionsConfig2, since the constructor with arguments leaves it null.
     */
    private String optionsConfig2;           //配置项2，查询的时候使用
}
