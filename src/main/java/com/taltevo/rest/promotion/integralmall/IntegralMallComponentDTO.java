/*
 * One component of the points-mall page: its id, its type code, its position among components and
 * the child elements it renders. ListIntegralMallComponentDTO carries a list of these, and each
 * child is an IntegralMallComponentElementDTO.
 */
package com.taltevo.rest.promotion.integralmall;

import java.util.List;

public class IntegralMallComponentDTO {
	/**
	 * 组件id
	 */
	private Long componentId;

	/**
	 * 组件类型: 1 图片轮播组件,2 导航组件,5 标题组件,6 商品列表组件
	 */
	private Byte componentType;

	/**
	 * 组件排序
	 */
	private Integer componentOrder;

	/**
	 * 组件子元素
	 */
	private List<IntegralMallComponentElementDTO> componentElementList;

	public Long getComponentId() {
		return componentId;
	}

	public void setComponentId(Long componentId) {
		this.componentId = componentId;
	}

	public Byte getComponentType() {
		return componentType;
	}

	public void setComponentType(Byte componentType) {
		this.componentType = componentType;
	}

	/**
	 * Positions this component among its siblings on the page; this class neither sorts by it nor
	 * checks that it is unique.
	 */
	public Integer getComponentOrder() {
		return componentOrder;
	}

	public void setComponentOrder(Integer componentOrder) {
		this.componentOrder = componentOrder;
	}

	public List<IntegralMallComponentElementDTO> getComponentElementList() {
		return componentElementList;
	}

	public void setComponentElementList(List<IntegralMallComponentElementDTO> componentElementList) {
		this.componentElementList = componentElementList;
	}
}
