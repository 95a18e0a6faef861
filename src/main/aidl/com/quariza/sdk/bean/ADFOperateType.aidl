package com.quariza.sdk.bean;

parcelable ADFOperateType;
