/*
 * One page of points-mall components plus the name of the points category they belong to; paging
 * fields come from PaginationDTO.
 */
package com.taltevo.rest.promotion.integralmall;

import com.taltevo.rest.promotion.common.PaginationDTO;

import java.util.List;

public class ListIntegralMallComponentDTO extends PaginationDTO{
	 /**
     * 所属积分分类名称
     */
    private String integralName;
    /**
     * 组件列表
     */
    private List<IntegralMallComponentDTO> components;
	/**
	 * Items carry their own componentOrder; the list is not sorted here.
	 */
	public List<IntegralMallComponentDTO> getComponents() {
		return components;
	}

	public void setComponents(List<IntegralMallComponentDTO> components) {
		this.components = components;
	}

	public String getIntegralName() {
		return integralName;
	}

	public void setIntegralName(String integralName) {
		this.integralName = integralName;
	}
}
