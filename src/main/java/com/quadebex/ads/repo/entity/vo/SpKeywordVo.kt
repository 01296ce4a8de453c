package com.quadebex.ads.repo.entity.vo
