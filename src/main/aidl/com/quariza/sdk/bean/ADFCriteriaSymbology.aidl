package com.quariza.sdk.bean;

parcelable ADFCriteriaSymbology;
