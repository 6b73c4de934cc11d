package com.talronor.clm.mobileapp.core

// Relies entirely on the interface's default implementations
internal class DefaultRouter : Architecture.Router
