package com.jalneria.secol.fragment.main
