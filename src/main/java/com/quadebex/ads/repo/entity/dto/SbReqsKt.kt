package com.quadebex.ads.repo.entity.dto
