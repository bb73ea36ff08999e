package com.taltevo.android.vendor.modual.park.model;

/**
 * The parameters of a workflow node, carried as JSON in a flow button's param: which kind of node
 * the button leads to.
 */
public class NodeParam {
    private String nodeType;

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }
}
