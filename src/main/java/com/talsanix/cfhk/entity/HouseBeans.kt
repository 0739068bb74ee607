package com.talsanix.cfhk.entity
