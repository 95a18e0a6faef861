package com.quariza.sdk.bean;

parcelable ADFRules;
