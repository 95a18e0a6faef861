package com.quariza.sdk.bean;

parcelable ADFCriteria;
