package com.taltevo.customsp.rest.servicehotline;

public class GetCustomerServiceByConversationIdResponse {
    private CustomerServiceDto customerServiceInfo;
    private CustomerDTO customerInfo;
    private ConversationAddressDTO conversationAddressDTO;

    public CustomerServiceDto getCustomerServiceInfo() {
        return customerServiceInfo;
    }

    public void setCustomerServiceInfo(CustomerServiceDto customerServiceInfo) {
        this.customerServiceInfo = customerServiceInfo;
    }

    public CustomerDTO getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerDTO customerInfo) {
        this.customerInfo = customerInfo;
    }

    public ConversationAddressDTO getConversationAddressDTO() {
        return conversationAddressDTO;
    }

    public void setConversationAddressDTO(ConversationAddressDTO conversationAddressDTO) {
        this.conversationAddressDTO = conversationAddressDTO;
    }
}
