package com.quariza.sdk;

parcelable KeyEntry;
