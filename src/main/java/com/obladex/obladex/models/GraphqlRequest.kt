package com.obladex.obladex.models

/**
 * Keys in the variables map must match the query's names.
 */
abstract class GraphqlRequest(
    val query: String,
    val variables: Map<String, Any>
)
