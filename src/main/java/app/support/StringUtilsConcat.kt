package app.support

/** The three-part concat PointItemBinding calls on [StringUtils] ("<label> ~ <date>"). */
fun StringUtils.concat(first: String?, second: String?, third: String?): String = concatThree(first, second, third)
